package resources;

import uk.co.peldaria.mail.allemailaccess.R;

/** Strings that the screens read through this holder. */
public final class StringRes {
    public static int defaultTitle = R.string.mail_default_title;
    public static int emptyListFormat = R.string.mail_empty_list_format;
    public static int fallbackText = R.string.mail_fallback_text;
    public static int progress_message = R.string.el_progress_message;
}
