package res;

import uk.co.peldaria.mail.allemailaccess.R;

/** Resource ids that the bindings and screens read through this holder. */
public final class Drawables {
    public static int cameraActiveIcon = R.drawable.hm_camera_active;
    public static int cameraIcon = R.drawable.hm_camera;
    public static int defaultAvatar = R.drawable.hm_default_avatar;
    public static int divider = R.drawable.hm_divider;
}
