package res;

import uk.co.peldaria.mail.allemailaccess.R;

/** Resource ids that the bindings and screens read through this holder. */
public final class Strings {
    public static int acceptedToast = R.string.hm_accepted_toast;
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
}
