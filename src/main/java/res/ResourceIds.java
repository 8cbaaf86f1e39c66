package res;

import com.dorririo.R;

/** Resource ids that the mail bindings and screens read through this holder. */
public final class ResourceIds {
    public static int icon = R.id.icon;
    public static int email = R.id.email;
    public static int password = R.id.password;
    public static int avatar = R.id.avatar;
    public static int recyclerView = R.id.recyclerView;
    public static int container = R.id.container;
    public static int closeButton = R.id.closeButton;
    public static int bccLayout = R.id.bccLayout;
    public static int subjectEdit = R.id.subjectEdit;
    public static int ccEdit = R.id.ccEdit;
    public static int toEdit = R.id.toEdit;
    public static int attachmentList = R.id.attachmentList;
    public static int sendDestination = R.id.sendFragment;
    public static int attachImage = R.id.attachImage;
    public static int attachVideo = R.id.attachVideo;
    public static int attachAudio = R.id.attachAudio;
    public static int attachDocument = R.id.attachDocument;
    // Outlook screen
    public static int sidebarButton = R.id.sidebarButton;
    public static int mailList = R.id.mailList;
    public static int bottomBar = R.id.bottomBar;
}
