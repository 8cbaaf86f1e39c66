package parser;

import android.os.Bundle;

import com.ixrimex.model.NotificationContent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import notifdata.NotificationData;

/**
 * WeChat posts plain text, prefixed with the unread count ("[2]") when several messages wait, and
 * with the sender ("Ann: ") in group chats. Both prefixes come off; the sender takes the group
 * member's name.
 */
public class WeChatParser extends NotificationParser {
    private static final Pattern PREFIX = Pattern.compile("^(\\[\\d+\\S*\\])?\\s*(?:([^:\\n]{1,40}):\\s)?(.*)$", Pattern.DOTALL);

    @Override
    public NotificationContent parse(Bundle extras, String packageName, NotificationData data) {
        NotificationContent content = super.parse(extras, packageName, data);
        List<NotificationContent.Message> messages = new ArrayList<>();
        for (NotificationContent.Message message : content.getMessages()) {
            String text = message.getText();
            Matcher m = text == null ? null : PREFIX.matcher(text);
            if (m == null || !m.matches()) {
                messages.add(message);
            } else {
                String sender = m.group(2) != null ? m.group(2) : message.getSender();
                messages.add(new NotificationContent.Message(sender, m.group(3), message.getTime()));
            }
        }
        return new NotificationContent(content.getTitle(), messages, content.getLargeIcon());
    }
}
