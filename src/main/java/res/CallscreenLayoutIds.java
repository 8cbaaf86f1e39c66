package res;

import uk.co.peldaria.mail.allemailaccess.R;

/** Layout ids that the bindings and screens read through this holder. */
public final class CallscreenLayoutIds {
    public static int ccCallscreen = R.layout.cc_callscreen;
}
