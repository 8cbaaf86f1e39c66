package ids;

import com.dorririo.R;

/** Resource ids that the mail bindings and screens read through this holder. */
public final class ResourceIds {
    public static int signInButton = R.id.signInButton;
    public static int backButton = R.id.backButton;
    public static int menuButton = R.id.menuButton;
    public static int contentLayout = R.id.contentLayout;
    public static int avatarImage = R.id.avatarImage;
    public static int contentView = R.id.contentView;
}
