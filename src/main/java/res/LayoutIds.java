package res;

import uk.co.peldaria.mail.allemailaccess.R;

/** Resource ids that the bindings and screens read through this holder. */
public final class LayoutIds {
    public static int fragment_settings = R.layout.fragment_settings;
    public static int fragment_subs = R.layout.fragment_subs;
    public static int fragment_subs_management = R.layout.fragment_subs_management;
    public static int item_app = R.layout.item_app;
    public static int item_device_installed_app = R.layout.item_device_installed_app;
    public static int item_subs = R.layout.item_subs;
    public static int item_subscription_text = R.layout.item_subscription_text;
    // email module
    public static int mail_fragment_imap = R.layout.mail_fragment_imap;
    public static int mail_send_fragment = R.layout.mail_send_fragment;
    public static int mail_to_me = R.layout.mail_to_me;
    public static int mail_outlook_fragment = R.layout.mail_outlook_fragment;
    public static int mail_gmail_fragment = R.layout.mail_gmail_fragment;
}
