package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixrimex.model.AppList;
import com.ixrimex.model.Conversation;
import com.ixrimex.databinding.HmItemConversationBinding;

import java.util.Date;
import java.util.Objects;

import callbacks.ItemListener;
import common.FormatUtils;
import res.Drawables;

/**
 * The hidden messenger's conversations: picture, title, latest text, time, unread count and the
 * source app's icon. A tap hands the conversation on.
 */
public class ConversationAdapter extends ListAdapter<Conversation, ConversationAdapter.Holder> {
    private ItemListener onItemClick;

    public ConversationAdapter() {
        super(new DiffUtil.ItemCallback<Conversation>() {
            @Override
            public boolean areItemsTheSame(@NonNull Conversation oldItem, @NonNull Conversation newItem) {
                return oldItem.uid == newItem.uid;
            }

            @Override
            public boolean areContentsTheSame(@NonNull Conversation oldItem, @NonNull Conversation newItem) {
                return oldItem.time == newItem.time && oldItem.unread == newItem.unread
                        && Objects.equals(oldItem.text, newItem.text);
            }
        });
    }

    public void setOnItemClick(ItemListener onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public Conversation getItem(int position) {
        return super.getItem(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(HmItemConversationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Conversation conversation = getItem(position);
        HmItemConversationBinding b = holder.binding;
        b.nameText.setText(conversation.getTitle());
        b.previewText.setText(conversation.getText());
        b.dateText.setText(FormatUtils.formatTime(b.getRoot().getContext(), new Date(conversation.getTime())));
        boolean unread = conversation.getUnread() > 0;
        b.unreadText.setVisibility(unread ? View.VISIBLE : View.GONE);
        b.countText.setVisibility(unread ? View.VISIBLE : View.GONE);
        b.countText.setText(String.valueOf(conversation.getUnread()));
        AppList app = AppList.fromPackageName(conversation.getPackageName());
        b.statusIcon.setImageResource(app == null ? AppList.ALL.getIcon() : app.getIcon());
        Object picture = conversation.getLargeIcon() != null ? conversation.getLargeIcon() : Drawables.defaultAvatar;
        Glide.with(b.avatar).load(picture).circleCrop().into(b.avatar);
        b.getRoot().setOnClickListener(v -> {
            int clicked = holder.getBindingAdapterPosition();
            if (clicked != RecyclerView.NO_POSITION && onItemClick != null) onItemClick.accept(getItem(clicked));
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final HmItemConversationBinding binding;

        Holder(HmItemConversationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
