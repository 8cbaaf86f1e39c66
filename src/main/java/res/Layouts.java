package res;

import uk.co.peldaria.mail.allemailaccess.R;

/** Resource ids that the bindings and screens read through this holder. */
public final class Layouts {
    public static int hm_fragment_chat = R.layout.hm_fragment_chat;
    public static int hm_fragment_home = R.layout.hm_fragment_home;
    public static int hm_fragment_notif_permission = R.layout.hm_fragment_notif_permission;
    public static int hm_item_application = R.layout.hm_item_application;
    public static int hm_item_chat = R.layout.hm_item_chat;
    public static int hm_item_conversation = R.layout.hm_item_conversation;
}
