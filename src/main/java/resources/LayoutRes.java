package resources;

import com.ixmevel.R;

/** Resource ids that the bindings and screens read through this holder. */
public final class LayoutRes {
    public static int ph_activity_phrase = R.layout.ph_activity_phrase;
}
