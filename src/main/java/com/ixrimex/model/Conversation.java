package com.ixrimex.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One messenger conversation: its title (the contact or group), the latest text and time, the
 * unread count, the source app's package and the contact's picture (PNG bytes). The uid comes from
 * the package and the title, so it is known before the row is saved and a new notification of the
 * same conversation updates the same row.
 */
@Entity(tableName = "hm_conversations")
public class Conversation implements Serializable {
    @PrimaryKey
    public int uid;
    public String title;
    public String text;
    public long time;
    public int unread;
    public String packageName;
    public byte[] largeIcon;

    public Conversation() {
    }

    @Ignore
    public Conversation(String title, String text, long time, int unread, String packageName) {
        this(title, text, time, unread, packageName, null);
    }

    @Ignore
    public Conversation(String title, String text, long time, int unread, String packageName,
                        byte[] largeIcon) {
        this.uid = (packageName + "\n" + title).hashCode();
        this.title = title;
        this.text = text;
        this.time = time;
        this.unread = unread;
        this.packageName = packageName;
        this.largeIcon = largeIcon;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public long getTime() {
        return time;
    }

    public int getUnread() {
        return unread;
    }

    public String getPackageName() {
        return packageName;
    }

    public byte[] getLargeIcon() {
        return largeIcon;
    }
}
