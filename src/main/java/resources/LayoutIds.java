package resources;

import uk.co.peldaria.mail.allemailaccess.R;

/** Resource ids that the bindings and screens read through this holder. */
public final class LayoutIds {
    public static int activityMain = R.layout.activity_main;
    public static int appBarMain = R.layout.app_bar_main;
    public static int dialogNoConnection = R.layout.dialog_no_connection;
    public static int fragmentAppList = R.layout.fragment_app_list;
    public static int fragmentHome = R.layout.fragment_home;
    public static int layoutDialogExit = R.layout.layout_dialog_exit;
    public static int layoutPremium = R.layout.layout_premium;
    public static int layoutPremiumEmpty = R.layout.layout_premium_empty;
    public static int navHeader = R.layout.nav_header;
    public static int rowMainMenuItem = R.layout.row_main_menu_item;
    public static int userProfileLayout = R.layout.user_profile_layout;
    // email module
    public static int mail_fragment_detail = R.layout.mail_fragment_detail;
    public static int mail_fragment_home = R.layout.mail_fragment_home;
    public static int main_page_list_layout = R.layout.main_page_list_layout;
    public static int m_drawer_accounts = R.layout.m_drawer_accounts;
    public static int mail_to_me = R.layout.mail_to_me;
    public static int mailItemAttachment = R.layout.mail_item_attachment;
    public static int mailItemLayout = R.layout.mail_item_layout;
}
