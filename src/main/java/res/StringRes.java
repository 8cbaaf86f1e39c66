package res;

import uk.co.peldaria.mail.allemailaccess.R;

/** Strings that the modules' models and screens read through this holder. */
public final class StringRes {
    public static int DEFAULT_TITLE = R.string.ph_lang_unknown;
    public static int noRecipients = R.string.noRecipients;
    public static int sendFailed = R.string.sendFailed;
    public static int sent = R.string.sent;
}
