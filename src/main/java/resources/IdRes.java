package resources;

import com.ixmevel.R;

/** Resource ids that the bindings and screens read through this holder. */
public final class IdRes {
    public static int contentLayout = R.id.content_layout;
    public static int footerLayout = R.id.footer_layout;
    public static int fragmentContainer = R.id.fragment_container;
    public static int headerLayout = R.id.header_layout;
    public static int toolbarLayout = R.id.toolbar_layout;
}
