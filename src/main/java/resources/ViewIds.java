/*
 * Holds the view ids of the main screens, dialogs, drawer and profile layouts as camel-case fields
 * copied from the generated R.id class. Most fields match their resource names; the few that do
 * not are marked below, and code that finds a view by its resource name must use the name on the
 * right.
 */
package resources;

import uk.co.peldaria.mail.allemailaccess.R;

/** Resource ids that the bindings and screens read through this holder. */
public final class ViewIds {
    public static int appBarLayout = R.id.app_bar_layout;
    /**
     * Same field name as LayoutIds.appBarMain, but this one is the view id app_bar_main and that
     * one is the layout resource; the two ints are of different resource types and cannot stand in
     * for each other.
     */
    public static int appBarMain = R.id.app_bar_main;
    public static int cardSubtitle = R.id.card_subtitle;
    public static int cardTitle = R.id.card_title;
    public static int cardView = R.id.card_view;
    public static int centerGuideline = R.id.center_guideline;
    public static int containerEnd = R.id.container_end;
    public static int containerStart = R.id.container_start;
    public static int containerTopEnd = R.id.container_top_end;
    public static int containerTopStart = R.id.container_top_start;
    public static int dialogCancelButton = R.id.dialog_cancel_button;
    public static int dialogConfirmButton = R.id.dialog_confirm_button;
    public static int dialogContainer = R.id.dialog_container;
    public static int dialogExtraText = R.id.dialog_extra_text;
    public static int dialogIcon = R.id.dialog_icon;
    public static int dialogMessageText = R.id.dialog_message_text;
    public static int dialogTitleText = R.id.dialog_title_text;
    public static int emptyText = R.id.empty_text;
    public static int endGuideline = R.id.end_guideline;
    /**
     * These four keep underscore names, unlike the other fields, so callers write
     * ViewIds.first_layout through ViewIds.fourth_layout.
     */
    public static int first_layout = R.id.first_layout;
    public static int fourth_layout = R.id.fourth_layout;
    /**
     * Named fragmentContainer but holds the id nav_host_fragment.
     */
    public static int fragmentContainer = R.id.nav_host_fragment;
    public static int iconImage = R.id.icon_image;
    public static int imageView = R.id.image_view;
    public static int messageText = R.id.message_text;
    /**
     * The drawer header's avatar and title fields read iv_profile and tv_user_name.
     */
    public static int navHeaderAvatarImage = R.id.iv_profile;
    public static int navHeaderBackgroundImage = R.id.nav_header_background_image;
    public static int navHeaderTitleText = R.id.tv_user_name;
    public static int navigationView = R.id.navigation_view;
    public static int profileAvatarImage = R.id.profile_avatar_image;
    public static int profileEditIcon = R.id.profile_edit_icon;
    public static int profileEmailText = R.id.profile_email_text;
    public static int profileNameInput = R.id.profile_name_input;
    public static int profilePhoneText = R.id.profile_phone_text;
    public static int progressBar = R.id.progress_bar;
    public static int recyclerView = R.id.recycler_view;
    public static int recyclerViewBottom = R.id.recycler_view_bottom;
    public static int recyclerViewTop = R.id.recycler_view_top;
    public static int rowContainer = R.id.row_container;
    public static int rowLabel = R.id.row_label;
    public static int second_layout = R.id.second_layout;
    public static int startGuideline = R.id.start_guideline;
    public static int subtitleText = R.id.subtitle_text;
    public static int third_layout = R.id.third_layout;
    public static int titleText = R.id.title_text;
    public static int toolbar = R.id.toolbar;
}
