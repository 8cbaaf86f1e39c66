/*
 * Binds one conversation list row: a ConstraintLayout root holding name, preview, date, unread and
 * count texts plus avatar and status images. inflate builds the view tree from the conversation
 * layout, and bind resolves each child by id, failing fast on the first one absent. Several ids
 * are also used by the other item bindings, such as title_text, subtitle_text, message_text,
 * time_text and end_image.
 */
package com.ixrimex.databinding;

import res.Layouts;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HmItemConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final TextView dateText;

  /**
   * Found under message_text, and countText below under time_text. Callers see the field names,
   * not the ids, so a layout change must keep these id pairings.
   */
  @NonNull
  public final TextView unreadText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView statusIcon;

  private HmItemConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameText, @NonNull ImageView avatar, @NonNull TextView previewText,
      @NonNull TextView dateText, @NonNull TextView unreadText, @NonNull TextView countText,
      @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.avatar = avatar;
    this.previewText = previewText;
    this.dateText = dateText;
    this.unreadText = unreadText;
    this.countText = countText;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmItemConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the view returned is the row itself. When attachToParent
    // is true, the row is then added to parent before the children are looked up.
    View root = inflater.inflate(Layouts.hm_item_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmItemConversationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every missing-view case share one exit. A break leaves id set to the
    // view just searched for, which the code after the block reports.
    missingId: {
      id = ViewIds.title_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.conversation_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.subtitle_text;
      TextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      id = ViewIds.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.message_text;
      TextView unreadText = ViewBindings.findChildViewById(rootView, id);
      if (unreadText == null) {
        break missingId;
      }

      id = ViewIds.time_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ViewIds.end_image;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, so every public field is set. The
      // root must be a ConstraintLayout or the cast throws.
      return new HmItemConversationBinding((ConstraintLayout) rootView, nameText, avatar,
          previewText, dateText, unreadText, countText, statusIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
