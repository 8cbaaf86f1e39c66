package com.evnelia;

/** Ids of the ringtone module's views that its code compares against. */
public final class ViewIds {
    public static int allowButton = R.id.dialogTitle;
}
