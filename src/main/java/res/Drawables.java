package res;

import uk.co.peldaria.mail.allemailaccess.R;

/** Resource ids that the bindings and screens read through this holder. */
public final class Drawables {
    public static int backLight = R.drawable.cc_back_light;
    public static int cameraActiveIcon = R.drawable.hm_camera_active;
    public static int cameraIcon = R.drawable.hm_camera;
    public static int defaultAvatar = R.drawable.hm_default_avatar;
    public static int divider = R.drawable.hm_divider;
    public static int ph_list_ic_favorite_selected = R.drawable.ph_list_ic_favorite_selected;
    public static int ph_list_ic_speak = R.drawable.ph_list_ic_speak;
    public static int ph_list_ic_speak_disabled = R.drawable.ph_list_ic_speak_disabled;
    public static int ph_list_ic_speak_end = R.drawable.ph_list_ic_speak;
    public static int ph_list_ic_speak_end_disabled = R.drawable.ph_list_ic_speak_disabled;
    public static int torchOffDark = R.drawable.cc_torch_off_dark;
    public static int torchOffLight = R.drawable.cc_torch_off_light;
    public static int torchOnDark = R.drawable.cc_torch_on_dark;
    public static int torchOnLight = R.drawable.cc_torch_on_light;
}
