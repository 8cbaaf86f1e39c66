package res;

import com.ixmevel.R;

/** Strings of the phrase module's models, read through this holder. */
public final class StringRes {
    public static int DEFAULT_TITLE = R.string.ph_lang_unknown;
}
