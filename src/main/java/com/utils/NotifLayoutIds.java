package com.utils;

/** Layout of the static notification, read by StaticNotification. */
public final class NotifLayoutIds {
    public static int customNotification = R.layout.custom_notification;
}
