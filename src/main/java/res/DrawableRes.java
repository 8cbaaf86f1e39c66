package res;

import com.ixmevel.R;

/** Drawables of the phrase module's models, read through this holder. */
public final class DrawableRes {
    public static int DEFAULT_FLAG = R.drawable.ph_flag_default;
}
