package U0;

import com.dorririo.R;

/** Resource ids that the mail bindings and screens read through this holder. */
public final class StringRes {
    public static int no_mails_filter_message = R.string.no_mails_filter_message;
    public static int app_name = R.string.app_name;
    public static int category_all_message = R.string.category_all_message;
    public static int category_gmail_message = R.string.category_gmail_message;
    public static int category_outlook_message = R.string.category_outlook_message;
    public static int connection_ok = R.string.connection_ok;
    public static int connection_error = R.string.connection_error;
}
