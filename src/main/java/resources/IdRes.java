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
    // edge module: the crop and custom-edge bindings' names; where the activity finds the same view
    // under another name, both fields point at its one id.
    public static int back_button = R.id.el_crop_back;
    public static int card = R.id.cardSweet;
    public static int constraintContainer = R.id.constraintContainer;
    public static int container = R.id.container;
    public static int crop_image_view = R.id.crop_image_view;
    public static int frame = R.id.layoutIndicator;
    public static int iconSocialOne = R.id.imageBack;
    public static int iconSocialThree = R.id.imageGradient;
    public static int iconSocialTwo = R.id.imagePalette;
    public static int image = R.id.el_crop_back;
    public static int imageCropper = R.id.crop_image_view;
    public static int imageOverlay = R.id.el_crop_rotate;
    public static int layoutOne = R.id.layoutOne;
    public static int linearContainer = R.id.linearContainer;
    public static int rotate_button = R.id.el_crop_rotate;
    public static int sampleFour = R.id.imageIndicator4;
    public static int sampleOne = R.id.imageIndicator1;
    public static int sampleThree = R.id.imageIndicator3;
    public static int sampleTwo = R.id.imageIndicator2;
    public static int save_button = R.id.subtitle;
    public static int splashIcon = R.id.splashIcon;
    public static int subtitle = R.id.subtitle;
    public static int tabLayoutOne = R.id.tabLayoutOne;
    public static int tabLayoutTwo = R.id.tabLayoutTwo;
    public static int title = R.id.btnCreate;
}
