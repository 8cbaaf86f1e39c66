/*
 * Binds one chat item layout, exposing seven child views under a ConstraintLayout root: an avatar
 * image, a frame, a progress bar, a linear container, and message, time and status texts. The
 * inflate overloads produce the root view and pass it to bind, which looks up the children one by
 * one in declaration order. A binding exists only if every lookup succeeds, so callers can use the
 * public fields without null checks.
 */
package com.ixrimex.databinding;

import res.Layouts;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HmItemChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  private HmItemChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull FrameLayout frame, @NonNull ProgressBar progress, @NonNull TextView messageText,
      @NonNull LinearLayout container, @NonNull TextView timeText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.frame = frame;
    this.progress = progress;
    this.messageText = messageText;
    this.container = container;
    this.timeText = timeText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout parameters from parent
    // without attaching it. The returned view is therefore the layout root rather than parent, and
    // attaching is done on the next lines.
    View root = inflater.inflate(Layouts.hm_item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmItemChatBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order avatar, frame, progress, message, container, time, status. The
    // first null breaks out to the throw below, so later ids are never searched once one fails.
    missingId: {
      id = ViewIds.chat_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewIds.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = ViewIds.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new HmItemChatBinding((ConstraintLayout) rootView, avatar, frame, progress,
          messageText, container, timeText, statusText);
    }
    // getResourceName turns the int id into its resource name, so the message names the missing
    // view. For example, a layout with no progress bar yields a message ending with the name of
    // the progress entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
