package resources;

import com.dordavo.R;

/** Strings that the screens read through this holder. */
public final class StringRes {
    public static int progress_message = R.string.el_progress_message;
}
