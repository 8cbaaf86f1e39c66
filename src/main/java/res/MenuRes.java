package res;

import com.dorririo.R;

/** Resource ids that the mail bindings and screens read through this holder. */
public final class MenuRes {
    public static int attachMenu = R.menu.mail_attach_menu;
}
