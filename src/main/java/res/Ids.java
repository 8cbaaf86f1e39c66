package res;

import uk.co.peldaria.mail.allemailaccess.R;

/** Resource ids that the bindings and screens read through this holder. */
public final class Ids {
    public static int actionOpenConversation = R.id.hm_action_open_conversation;
    public static int homeFragment = R.id.hm_home_fragment;
    public static int notifPermissionDialog = R.id.hm_notif_permission_dialog;
    public static int phrase_text = R.id.phrase_text;
}
