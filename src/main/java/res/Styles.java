package res;

import uk.co.peldaria.mail.allemailaccess.R;

/** Resource ids that the bindings and screens read through this holder. */
public final class Styles {
    public static int permissionDialog = R.style.HmPermissionDialog;
}
