package resources;

import com.ixmevel.R;

/** Resource ids that the bindings and screens read through this holder. */
public final class IdRes {
    public static int bottomContainer = R.id.bottom_container;
    public static int closeImage = R.id.close_image;
    public static int contentLayout = R.id.content_layout;
    public static int countryList = R.id.country_list;
    public static int dialogSubtitle = R.id.dialog_subtitle;
    public static int dialogTitle = R.id.dialog_title;
    public static int emptyContainer = R.id.empty_container;
    public static int footerLayout = R.id.footer_layout;
    public static int fragmentContainer = R.id.fragment_container;
    public static int headerLayout = R.id.header_layout;
    public static int iconImage = R.id.icon_image;
    public static int itemList = R.id.item_list;
    public static int messageContainer = R.id.message_container;
    public static int phraseList = R.id.phrase_list;
    public static int picker = R.id.picker;
    public static int progressBar = R.id.progress_bar;
    public static int searchImage = R.id.search_image;
    public static int sourceText = R.id.source_text;
    public static int targetText = R.id.target_text;
    public static int titleText = R.id.title_text;
    public static int toolbar = R.id.toolbar;
    public static int toolbarLayout = R.id.toolbar_layout;
}
