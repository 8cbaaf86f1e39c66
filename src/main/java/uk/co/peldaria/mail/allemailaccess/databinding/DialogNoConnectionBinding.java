/*
 * Binds the no-connection dialog layout, a ConstraintLayout root with an icon image and a message
 * text, to typed fields. inflate creates the view and hands it to bind, which finds both children
 * by ID in that order. If either is absent, bind throws a NullPointerException naming the first
 * one missing.
 */
package uk.co.peldaria.mail.allemailaccess.databinding;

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

import resources.LayoutIds;
import resources.ViewIds;

public final class DialogNoConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  private DialogNoConnectionBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView iconImage, @NonNull final TextView messageText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoConnectionBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoConnectionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is inflated with parent for layout parameters but not attached. addView attaches it
    // only when attachToParent is true, so a null parent is allowed only when that flag is false.
    final View root = inflater.inflate(LayoutIds.dialogNoConnection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoConnectionBinding bind(@NonNull final View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    missingId: {
      // If the icon is missing, the break leaves id at ViewIds.iconImage and the message view is
      // never looked up.
      id = ViewIds.iconImage;
      final ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = ViewIds.messageText;
      final TextView messageText = ViewBindings.findChildViewById(rootView, id);
      // The last check is inverted: success returns directly. A null message view falls out of the
      // block with id still set to ViewIds.messageText, so the error names it.
      if (messageText != null) {
        return new DialogNoConnectionBinding((ConstraintLayout) rootView, iconImage, messageText);
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
