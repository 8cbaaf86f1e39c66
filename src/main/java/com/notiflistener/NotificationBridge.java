package com.notiflistener;

import android.content.Context;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.ixrimex.notif.NotificationListener;

/**
 * Joins the system's notification listener to the hidden messenger: the Service (declared in the
 * manifest; the system binds it once the user gives notification access) hands each event on to
 * NotificationListener and keeps itself as the context the listener works in.
 */
public final class NotificationBridge {
    private static Context context;

    private NotificationBridge() {
    }

    public static Context getContext() {
        return context;
    }

    public static class Service extends NotificationListenerService {
        @Override
        public void onCreate() {
            super.onCreate();
            context = this;
            NotificationListener.onCreate();
        }

        @Override
        public void onNotificationPosted(StatusBarNotification sbn) {
            NotificationListener.onNotificationPosted(sbn);
        }

        @Override
        public void onNotificationRemoved(StatusBarNotification sbn) {
            NotificationListener.onNotificationRemoved(sbn);
        }
    }

    /** The base of the listeners the bridge hands events on to. */
    public static class BaseListener {
    }
}
