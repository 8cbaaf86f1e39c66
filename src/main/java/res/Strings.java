package res;

import uk.co.peldaria.mail.allemailaccess.R;

/** Resource ids that the bindings and screens read through this holder. */
public final class Strings {
    public static int callActive = R.string.cc_call_active;
    public static int callConnecting = R.string.cc_call_connecting;
    public static int callDialing = R.string.cc_call_dialing;
    public static int callDisconnected = R.string.cc_call_disconnected;
    public static int callRinging = R.string.cc_call_ringing;
    public static int torchDisabled = R.string.cc_torch_disabled;
    public static int torchEnabled = R.string.cc_torch_enabled;
}
