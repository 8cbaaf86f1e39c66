package resources;

import com.dorririo.R;

/** Resource ids that the mail bindings and screens read through this holder. */
public final class ResourceIds {
    public static int root_layout = R.id.root_layout;
    public static int favorite_button = R.id.favorite_button;
    public static int container_layout = R.id.container_layout;
    public static int attachment_list = R.id.attachment_list;
    public static int search_button = R.id.search_button;
    public static int contentLayout = R.id.contentLayout;
    public static int stateIcon = R.id.stateIcon;
    public static int rootLayout = R.id.rootLayout;
    public static int headerLayout = R.id.headerLayout;
    public static int logoImage = R.id.logoImage;
    public static int mailList = R.id.mailList;
    public static int bottomBar = R.id.bottomBar;
    public static int actionSend = R.id.action_detailFragment_to_sendFragment;
}
