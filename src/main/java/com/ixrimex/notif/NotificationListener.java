package com.ixrimex.notif;

import parser.NotificationParser;
import parser.SignalParser;
import parser.SkypeParser;
import parser.TelegramParser;
import parser.ViberParser;
import parser.WeChatParser;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.ixrimex.model.AppList;
import com.ixrimex.model.NotificationContent;
import com.notiflistener.NotificationBridge;

import notifdata.NotificationData;

import java.util.HashMap;
import java.util.Map;

@Keep
public class NotificationListener extends NotificationBridge.BaseListener {
    private static final String TAG = "NotiListener";

    /**
     * Keyed by AppList. Each parser is one shared instance used for every notification from that
     * app.
     */
    private static final Map<AppList, NotificationParser> parserMap = new HashMap<>();

    static {
        parserMap.put(AppList.TELEGRAM, new TelegramParser());
        parserMap.put(AppList.VIBER, new ViberParser());
        parserMap.put(AppList.SKYPE, new SkypeParser());
        parserMap.put(AppList.SIGNAL, new SignalParser());
        parserMap.put(AppList.WECHAT, new WeChatParser());
    }

    /**
     * Never returns null. App types without an entry, including a null key, get a new plain
     * NotificationParser.
     */
    public static NotificationParser generateParser(AppList appList) {
        NotificationParser parser = parserMap.get(appList);
        if (parser == null) {
            parser = new NotificationParser();
        }
        return parser;
    }

    /**
     * Maps a conversation uid to the reply action from its latest notification. NotificationPoster
     * fills it and ChatFragment reads it, all in memory, so entries exist only for notifications
     * seen since the process started.
     */
    public static HashMap<Integer, SmartReply> smartReplies = new HashMap<>();

    // Smart Reply API
    public static class SmartReply {
        public RemoteInput[] remoteInputs;
        public PendingIntent intent;
        public String resultKey;

        /**
         * A reply needs both a key to store the text under and an intent to deliver it through.
         */
        public boolean canReply() {
            return !TextUtils.isEmpty(resultKey) && intent != null;
        }

        /**
         * Returns false when the source app has cancelled its reply intent, so nothing was sent.
         */
        public boolean sendReply(Context context, String message) {
            Bundle results = new Bundle();
            results.putString(resultKey, message);
            Intent fillInIntent = new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The text is attached as RemoteInput results under resultKey, so the source app reads
            // it as if typed into its own reply field.
            RemoteInput.addResultsToIntent(remoteInputs, fillInIntent, results);
            try {
                intent.send(context, 0, fillInIntent);
                return true;
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
                return false;
            }
        }

    }

    /**
     * Returns the first action that has both a remote input and an action intent. Returns null
     * when there are no actions or none qualifies. Only the first remote input's key is used.
     */
    public static SmartReply getSmartReply(Notification notification) {
        Notification.Action[] actions = notification.actions;
        if (actions == null) {
            return null;
        }
        for (Notification.Action action : actions) {
            SmartReply smartReply = new SmartReply();
            RemoteInput[] remoteInputs = action.getRemoteInputs();
            if (remoteInputs != null && remoteInputs.length > 0) {
                smartReply.remoteInputs = remoteInputs;
                smartReply.resultKey = remoteInputs[0].getResultKey();
            }
            smartReply.intent = action.actionIntent;
            if (smartReply.canReply()) {
                return smartReply;
            }
        }
        return null;
    }

    public static void onCreate() {
        System.out.println("******* NotificationListenerService Ixrimex onCreate");
    }

    public static void onNotificationPosted(StatusBarNotification sbn) {
        System.out.println("******* NotificationListenerService Ixrimex onNotificationPosted");
        String packageName = sbn.getPackageName();

        // Notifications from packages not listed in AppList are ignored.
        AppList appType = AppList.fromPackageName(packageName);
        if (appType == null) return;

        Notification notification = sbn.getNotification();
        Bundle extras = notification.extras;
        if (extras == null) {
            Log.d(TAG, "empty Bundle extras ");
            return;
        }

        NotificationParser parser = generateParser(appType);

        Context context = NotificationBridge.getContext().getApplicationContext();
        NotificationContent messages = parser.parse(extras,
                packageName,
                NotificationData.read(context, notification));

        // Only parsed content that is present and valid is stored and re-posted.
        if (messages != null && messages.isValid()) {
            SmartReply smartReply = getSmartReply(notification);
            NotificationPoster.saveAndNotify(context, packageName, messages, smartReply);
        }
    }

    public static void onNotificationRemoved(StatusBarNotification sbn) {
        System.out.println("******* NotificationListenerService Ixrimex oncreate");
    }
}
