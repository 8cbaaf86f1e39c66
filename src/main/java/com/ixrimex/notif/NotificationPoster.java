package com.ixrimex.notif;

import res.Strings;

import dao.ChatDao;
import chat.db.ConversationDao;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import com.ixrimex.HiddenMessengerActivity;
import com.ixrimex.db.AppDatabase;
import com.ixrimex.model.AppList;
import com.ixrimex.model.Chat;
import com.ixrimex.model.Conversation;
import com.ixrimex.model.NotificationContent;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The DAOs are fetched from the database on the first persist and reused after that.
 */
public abstract class NotificationPoster {
    private static ChatDao messageDao;
    private static ConversationDao conversationDao;

    /**
     * Encodes the bitmap as PNG, where quality 100 has no effect because PNG is lossless. The
     * bitmap is then recycled, so the caller must not draw it afterwards.
     */
    private static byte[] compressBitmap(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        bitmap.recycle();
        return byteArray;
    }

    /**
     * Returns null when there are no messages. Otherwise returns a one-entry map from the
     * conversation to its valid chats. The preview text and time come from the first valid
     * message. If none is valid, they fall back to "-" and the current time, and the chat list is
     * empty.
     */
    public static HashMap buildConversationChats(String conversationPackage,
                                                 NotificationContent messages) {
        if (messages.getMessages() == null || messages.getMessages().size() == 0) {
            return null;
        }

        HashMap map = new HashMap();

        String previewText = "-";
        long time = new Date().getTime();
        for (NotificationContent.Message message : messages.getMessages()) {
            if (message.isValid()) {
                previewText = message.getText();
                time = message.getTime();
                break;
            }
        }

        byte[] image = compressBitmap(messages.getLargeIcon());
        Conversation conversation = new Conversation(messages.getTitle(),
                previewText,
                time,
                0,
                conversationPackage,
                image
        );

        ArrayList chats = new ArrayList();
        for (NotificationContent.Message message : messages.getMessages()) {
            if (message.isValid()) {
                chats.add(new Chat(message.getSender(),
                        message.getText(),
                        message.getTime(),
                        conversation.uid));
            }
        }

        map.put(conversation, chats);
        return map;
    }


    private static void persistConversations(AppDatabase db,
                                             HashMap map,
                                             NotificationListener.SmartReply smartReply) {
        if (conversationDao == null) {
            conversationDao = db.conversationDao();
        }

        if (messageDao == null) {
            messageDao = db.chatDao();
        }

        Iterator<Map.Entry<Conversation, List<Chat>>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Conversation, List<Chat>> pair = iterator.next();
            Conversation conversation = pair.getKey();
            List<Chat> chats = pair.getValue();

            // The conversation is written before its chats.
            conversationDao.upsertConversation(conversation);
            messageDao.saveChats(chats);

            // Once the map passes 1000 entries it is emptied rather than trimmed. Every earlier
            // conversation then loses its reply until its next notification.
            if (NotificationListener.smartReplies.size() > 1000) {
                NotificationListener.smartReplies.clear();
            }

            // This put also runs when smartReply is null, which overwrites an earlier usable reply
            // for the conversation with null.
            NotificationListener.smartReplies.put(conversation.uid, smartReply);
        }
    }

    private static void persistConversationsAsync(AppDatabase db,
                                                  HashMap map,
                                                  NotificationListener.SmartReply smartReply) {
        // Runs off the calling thread, so showNotifications may post before the rows are saved.
        CoroutineHelper.launch(() -> persistConversations(db, map, smartReply));
    }

    public static void saveAndNotify(Context context,
                                     String conversationPackage,
                                     NotificationContent messages,
                                     NotificationListener.SmartReply smartReply) {
        AppDatabase db = AppDatabase.getInstance(context);
        HashMap map = buildConversationChats(conversationPackage, messages);
        if (map == null || map.size() <= 0) {
            return;
        }

        persistConversationsAsync(db, map, smartReply);
        showNotifications(context, map);
    }

    private static void showNotifications(Context context, HashMap map) {
        Iterator<Map.Entry<Conversation, List<Chat>>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Conversation, List<Chat>> pair = iterator.next();
            Conversation conversation = pair.getKey();
            List<Chat> messages = pair.getValue();
            // Conversations whose messages were all invalid produce no notification.
            if (messages.size() == 0) continue;


            Chat firstChat = messages.get(0);
            // The first chat's id serves as both the notification id and the PendingIntent request
            // code. A repeat id replaces the earlier notification, and FLAG_UPDATE_CURRENT
            // refreshes that intent's extras.
            int notificationId = firstChat.id;

            // create intent
            Intent intent = new Intent(context, HiddenMessengerActivity.class);
            intent.putExtra("conversation", conversation.uid);

            // create and setup notification
            NotificationManager nm = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Runs on every post. Re-creating an existing channel id only updates its name and
            // keeps the user's settings.
            NotificationChannel chan = new NotificationChannel("hidden_messages",
                    context.getString(Strings.hiddenMessagesChannel), NotificationManager.IMPORTANCE_HIGH);

            // Private visibility hides the content on a secure lock screen. Passing a null sound
            // makes these notifications silent.
            chan.setLockscreenVisibility(android.app.Notification.VISIBILITY_PRIVATE);
            chan.setSound(null, null);
            nm.createNotificationChannel(chan);

            AppList app = AppList.fromPackageName(conversation.getPackageName());
            // An unknown package gets an empty label and the icon of AppList.ALL.
            String sourceApp = app == null ? "" : app.getLabel(context);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "hidden_messages")
                    .setContentTitle(context.getString(Strings.notificationTitle, sourceApp))
                    .setContentText(conversation.getTitle() + ": " + firstChat.getText())
                    .setSmallIcon(app == null ? AppList.ALL.getIcon() : app.getIcon())
                    .setAutoCancel(false)
                    .setSound(null)
                    .setPriority(NotificationCompat.PRIORITY_MAX);

            Notification notification = builder.build();

            // Android 12 and later require a mutability flag on PendingIntent.
            notification.contentIntent = PendingIntent.getActivity(context,
                    notificationId,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            nm.notify(notificationId, notification);
        }
    }

}
