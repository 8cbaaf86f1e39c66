package com.ixrimex.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ixrimex.model.Chat;
import com.ixrimex.model.Conversation;

import chat.db.ConversationDao;
import dao.ChatDao;

/**
 * The hidden messenger's database: captured conversations and their messages. One instance for the
 * process, so the listener's writes reach the screens' LiveData. AppDatabase_Impl is Room's code
 * for it (made by room-compiler 2.6.1).
 */
@Database(entities = {Conversation.class, Chat.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase instance;

    public abstract ConversationDao conversationDao();

    public abstract ChatDao chatDao();

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, "hm_messenger_db").build();
                }
            }
        }
        return instance;
    }
}
