package res;

import com.dorririo.R;

/** Resource ids that the mail bindings and screens read through this holder. */
public final class StringRes {
    public static int sendFailed = R.string.sendFailed;
    public static int sent = R.string.sent;
    public static int noRecipients = R.string.noRecipients;
}
