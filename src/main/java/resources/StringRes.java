package resources;

import com.dorririo.R;

/** Resource ids that the mail bindings and screens read through this holder. */
public final class StringRes {
    public static int fallbackText = R.string.mail_fallback_text;
    public static int emptyListFormat = R.string.mail_empty_list_format;
    public static int defaultTitle = R.string.mail_default_title;
}
