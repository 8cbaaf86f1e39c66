package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.ixrimex.db.AppDatabase;
import com.ixrimex.model.Chat;

import java.util.List;

/** The messages of one hidden-messenger conversation, from the database. */
public class ChatViewModel extends AndroidViewModel {

    public ChatViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<Chat>> getChats(int conversationUid) {
        return AppDatabase.getInstance(getApplication()).chatDao().getChats(conversationUid);
    }
}
