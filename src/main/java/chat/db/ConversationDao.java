package chat.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;
import androidx.room.Upsert;

import com.ixrimex.model.Conversation;

import java.util.List;

/**
 * The hidden messenger's conversations, newest first. An upsert updates an existing row in place,
 * so the conversation's messages stay.
 */
@Dao
public interface ConversationDao {
    @Upsert
    void upsertConversation(Conversation conversation);

    @Query("SELECT * FROM hm_conversations ORDER BY time DESC")
    LiveData<List<Conversation>> getAll();

    @Query("SELECT * FROM hm_conversations WHERE packageName IN (:packages) ORDER BY time DESC")
    LiveData<List<Conversation>> getByPackages(String[] packages);

    @Delete
    void deleteConversation(Conversation conversation);
}
