package com.github.lanvotor;

/** Drawables of the static notification, read by StaticNotification. */
public final class NotifDrawables {
    public static int defaultBackground = R.drawable.default_background;
}
