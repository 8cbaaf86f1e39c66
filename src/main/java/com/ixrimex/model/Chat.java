package com.ixrimex.model;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.Objects;

/**
 * One message of a conversation. The id comes from the conversation, sender, text and time, so a
 * message that a messenger shows again in its next notification is saved once. Deleting the
 * conversation deletes its messages.
 */
@Entity(tableName = "hm_chats",
        foreignKeys = @ForeignKey(entity = Conversation.class, parentColumns = "uid",
                childColumns = "conversationUid", onDelete = ForeignKey.CASCADE),
        indices = @Index("conversationUid"))
public class Chat {
    @PrimaryKey
    public int id;
    public String sender;
    public String text;
    public long time;
    public int conversationUid;

    public Chat() {
    }

    @Ignore
    public Chat(String sender, String text, long time, int conversationUid) {
        this.id = Objects.hash(conversationUid, sender, text, time);
        this.sender = sender;
        this.text = text;
        this.time = time;
        this.conversationUid = conversationUid;
    }

    public String getSender() {
        return sender;
    }

    public String getText() {
        return text;
    }

    public long getTime() {
        return time;
    }
}
