package com.ixrimex.databinding;

import res.Layouts;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a hidden-messenger chat: header (back, avatar or initials, title, camera), the camera preview, the messages, and the attach button or the message bar.
 */
public final class HmFragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView initialsText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView cameraButton;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final View cameraPlaceholder;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final MaterialButton attachButton;

  @NonNull
  public final LinearLayout messageBar;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final ImageView sendButton;

  private HmFragmentChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull ImageView avatar, @NonNull TextView initialsText, @NonNull TextView titleText, @NonNull ImageView cameraButton, @NonNull PreviewView previewView, @NonNull View cameraPlaceholder, @NonNull RecyclerView chatList, @NonNull MaterialButton attachButton, @NonNull LinearLayout messageBar, @NonNull EditText messageInput, @NonNull ImageView sendButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.avatar = avatar;
    this.initialsText = initialsText;
    this.titleText = titleText;
    this.cameraButton = cameraButton;
    this.previewView = previewView;
    this.cameraPlaceholder = cameraPlaceholder;
    this.chatList = chatList;
    this.attachButton = attachButton;
    this.messageBar = messageBar;
    this.messageInput = messageInput;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmFragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmFragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.hm_fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmFragmentChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.avatar_image;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.initials_text;
      TextView initialsText = ViewBindings.findChildViewById(rootView, id);
      if (initialsText == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.camera_button;
      ImageView cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = ViewIds.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = ViewIds.camera_placeholder;
      View cameraPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (cameraPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.chat_list;
      RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = ViewIds.attach_button;
      MaterialButton attachButton = ViewBindings.findChildViewById(rootView, id);
      if (attachButton == null) {
        break missingId;
      }

      id = ViewIds.message_bar;
      LinearLayout messageBar = ViewBindings.findChildViewById(rootView, id);
      if (messageBar == null) {
        break missingId;
      }

      id = ViewIds.message_input;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = ViewIds.send_button;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      return new HmFragmentChatBinding((LinearLayout) rootView, backButton, avatar, initialsText, titleText, cameraButton, previewView, cameraPlaceholder, chatList, attachButton, messageBar, messageInput, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
