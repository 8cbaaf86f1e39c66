package res;

import uk.co.peldaria.mail.allemailaccess.R;

/** Resource ids that the bindings and screens read through this holder. */
public final class Strings {
    public static int acceptedToast = R.string.hm_accepted_toast;
    public static int callActive = R.string.cc_call_active;
    public static int callConnecting = R.string.cc_call_connecting;
    public static int callDialing = R.string.cc_call_dialing;
    public static int callDisconnected = R.string.cc_call_disconnected;
    public static int callRinging = R.string.cc_call_ringing;
    public static int cancel = R.string.hm_cancel;
    public static int hiddenMessagesChannel = R.string.hm_hidden_messages_channel;
    public static int notificationTitle = R.string.hm_notification_title;
    public static int ph_speaker_disabled_message = R.string.ph_speaker_disabled_message;
    public static int replyUnavailable = R.string.hm_reply_unavailable;
    public static int sampleSignalMessage = R.string.hm_sample_signal_message;
    public static int sampleSignalName = R.string.hm_sample_signal_name;
    public static int sampleTelegramMessage = R.string.hm_sample_telegram_message;
    public static int sampleTelegramName = R.string.hm_sample_telegram_name;
    public static int share = R.string.hm_share;
    public static int torchDisabled = R.string.cc_torch_disabled;
    public static int torchEnabled = R.string.cc_torch_enabled;
}
