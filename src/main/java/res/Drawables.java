package res;

import uk.co.peldaria.mail.allemailaccess.R;

/** Resource ids that the bindings and screens read through this holder. */
public final class Drawables {
    public static int backLight = R.drawable.cc_back_light;
    public static int torchOffDark = R.drawable.cc_torch_off_dark;
    public static int torchOffLight = R.drawable.cc_torch_off_light;
    public static int torchOnDark = R.drawable.cc_torch_on_dark;
    public static int torchOnLight = R.drawable.cc_torch_on_light;
}
