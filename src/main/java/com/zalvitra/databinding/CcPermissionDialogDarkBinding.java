/*
 * Binds the five required child views of the dark permission dialog layout to typed fields. Both
 * inflate overloads inflate the layout and pass its root to bind, and bind can also be called on a
 * view that is already inflated. bind looks up each child by ID and calls the private constructor
 * only if every lookup succeeds. Otherwise it throws at the first missing view and returns no
 * partial binding.
 */
package com.zalvitra.databinding;

import resources.CallscreenLayoutIds;
import resources.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CcPermissionDialogDarkBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Every public field is non-null after construction, because bind reaches the constructor only
   * after all five lookups return a view.
   */
  public final Button button;

  public final ImageView imageView;

  public final TextView titleText;

  public final TextView messageText;

  public final Button notNowButton;

  private CcPermissionDialogDarkBinding(ConstraintLayout rootView, Button button,
      ImageView imageView, TextView titleText, TextView messageText, Button notNowButton) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.notNowButton = notNowButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcPermissionDialogDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcPermissionDialogDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here, and attaching happens in the
    // next step. Passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(CallscreenLayoutIds.cc_permission_dialog_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcPermissionDialogDarkBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break leaves it naming the view that was not
    // found. Lookups run button first and notNowButton last, so the first missing one in that
    // order is reported.
    missingId: {
      id = ViewIds.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.permissionImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.permissionTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.permissionMessage;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.notNowButton;
      Button notNowButton = ViewBindings.findChildViewById(rootView, id);
      if (notNowButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new CcPermissionDialogDarkBinding((ConstraintLayout) rootView, button, imageView,
          titleText, messageText, notNowButton);
    }
    // This line runs only after a break, and it turns the numeric ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
