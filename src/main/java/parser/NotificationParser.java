package parser;

import android.app.Notification;
import android.app.Person;
import android.os.Bundle;
import android.os.Parcelable;

import com.ixrimex.model.NotificationContent;

import java.util.ArrayList;
import java.util.List;

import notifdata.NotificationData;

/**
 * Reads a messenger notification's extras: the conversation title (a group's name, else the
 * notification title), and its messages, from the messaging style when the app uses it, else from
 * the inbox lines or the one text, sent by the title at the post time. Group summaries carry no
 * conversation of their own and give no messages.
 */
public class NotificationParser {

    public NotificationContent parse(Bundle extras, String packageName, NotificationData data) {
        String title = string(extras.getCharSequence(Notification.EXTRA_CONVERSATION_TITLE));
        if (title == null) title = string(extras.getCharSequence(Notification.EXTRA_TITLE));
        List<NotificationContent.Message> messages = new ArrayList<>();
        if (!data.groupSummary) {
            Parcelable[] styled = extras.getParcelableArray(Notification.EXTRA_MESSAGES);
            CharSequence[] lines = extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
            if (styled != null && styled.length > 0) {
                String self = string(extras.getCharSequence(Notification.EXTRA_SELF_DISPLAY_NAME));
                for (Parcelable p : styled) {
                    if (p instanceof Bundle) messages.add(message((Bundle) p, self));
                }
            } else if (lines != null && lines.length > 0) {
                for (CharSequence line : lines) messages.add(new NotificationContent.Message(title, string(line), data.when));
            } else {
                messages.add(new NotificationContent.Message(title,
                        string(extras.getCharSequence(Notification.EXTRA_TEXT)), data.when));
            }
        }
        return new NotificationContent(title, messages, data.largeIcon);
    }

    /** One message of the messaging style; a message without sender is the user's own. */
    private static NotificationContent.Message message(Bundle bundle, String self) {
        String sender = string(bundle.getCharSequence("sender"));
        Person person = bundle.getParcelable("sender_person");
        if (sender == null && person != null) sender = string(person.getName());
        return new NotificationContent.Message(sender == null ? self : sender,
                string(bundle.getCharSequence("text")), bundle.getLong("time"));
    }

    static String string(CharSequence text) {
        return text == null ? null : text.toString();
    }
}
