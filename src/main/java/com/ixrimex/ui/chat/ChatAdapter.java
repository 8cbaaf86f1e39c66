package com.ixrimex.ui.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrimex.databinding.HmItemChatBinding;
import com.ixrimex.model.Chat;

import common.AccessManager;
import common.FormatUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * setChats replaces the whole list and redraws every row.
 */
public class ChatAdapter extends RecyclerView.Adapter {
    private List chats = new ArrayList<Chat>();
    private TranslateRequestListener listener;

    /**
     * Runs when the translation arrives. The avatar it reveals then acts as the button that
     * restores the original text.
     */
    private static void showTranslation(MessageViewHolder holder, String text) {
        holder.binding.progress.setVisibility(View.GONE);
        holder.binding.avatar.setVisibility(View.VISIBLE);

        holder.binding.messageText.setText(text);
    }

    /**
     * The progress spinner appears only when AccessManager is enabled. Always returns true, so the
     * long click is consumed even with no listener set.
     */
    private boolean requestTranslation(RecyclerView.ViewHolder viewHolder, MessageViewHolder holder, Chat chat, View view) {
        if (AccessManager.getInstance(viewHolder.itemView.getContext()).isEnabled()) {
            holder.binding.progress.setVisibility(View.VISIBLE);
            holder.binding.avatar.setVisibility(View.GONE);
        }

        if (this.listener == null) return true;

        // Shown only while the holder still shows this message; a rebound holder shows another.
        this.listener.onTranslateRequested(chat.getText(), text -> {
            if (holder.chat.id == chat.id) showTranslation(holder, text);
        });
        return true;
    }

    /**
     * Hiding the avatar again removes the restore button until the next translation.
     */
    private static void restoreOriginal(MessageViewHolder holder, Chat chat, View view) {
        holder.binding.messageText.setText(chat.getText());
        holder.binding.avatar.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return this.chats.size();
    }

    public void setChats(List value) {
        this.chats = value;
        notifyDataSetChanged();
    }

    public void setListener(TranslateRequestListener listener) {
        this.listener = listener;
    }

    /**
     * Listeners are set again on every bind because holders are recycled across positions.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Chat chat = (Chat)this.chats.get(position);
        MessageViewHolder holder = (MessageViewHolder)viewHolder;
        holder.binding.timeText.setText(
                FormatUtils.formatTime(viewHolder.itemView.getContext(), new Date(chat.getTime()))
        );
        // Binding always shows the original text without the spinner or the restore button, so a
        // translation does not survive a rebind.
        holder.chat = chat;
        holder.binding.messageText.setText(chat.getText());
        holder.binding.progress.setVisibility(View.GONE);
        holder.binding.avatar.setVisibility(View.GONE);
        holder.binding.statusText.setText(chat.getSender());
        holder.binding.container.setOnLongClickListener((view) -> {
            return this.requestTranslation(viewHolder, holder, chat, view);
        });

        holder.binding.avatar.setOnClickListener((view) -> {
            restoreOriginal(holder, chat, view);
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HmItemChatBinding binding = HmItemChatBinding.inflate(LayoutInflater
                        .from(parent.getContext()),
                parent, false);
        return new MessageViewHolder(binding);
    }

    // inner classes

    static class MessageViewHolder extends RecyclerView.ViewHolder {
        HmItemChatBinding binding;
        Chat chat;

        public MessageViewHolder(HmItemChatBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface TranslateCallback {
        void onTranslated(String text);
    }

    public interface TranslateRequestListener {
        void onTranslateRequested(String text, TranslateCallback cb);
    }
}
