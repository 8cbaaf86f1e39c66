package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ixrimex.model.Chat;

import java.util.List;

/** The messages of the hidden messenger's conversations, oldest first. */
@Dao
public interface ChatDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveChats(List<Chat> chats);

    @Query("SELECT * FROM hm_chats WHERE conversationUid = :conversationUid ORDER BY time")
    LiveData<List<Chat>> getChats(int conversationUid);
}
