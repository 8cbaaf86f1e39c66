/*
 * Binds the five required child views of the light permission dialog layout to typed fields, with
 * closeButton as the fifth view. inflate inflates the layout and hands its root to bind, which can
 * also be given an already inflated view. bind runs the ID lookups in a fixed order and calls the
 * private constructor only when all of them succeed. Otherwise it throws and names the first
 * missing ID.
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

public final class CcPermissionDialogLightBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Each public field is guaranteed non-null, since the constructor is called only from bind after
   * every lookup succeeds.
   */
  public final Button button;

  public final ImageView imageView;

  public final TextView titleText;

  public final TextView messageText;

  public final Button closeButton;

  private CcPermissionDialogLightBinding(ConstraintLayout rootView, Button button,
      ImageView imageView, TextView titleText, TextView messageText, Button closeButton) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.closeButton = closeButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcPermissionDialogLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcPermissionDialogLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that a non-null parent supplies only layout parameters. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(CallscreenLayoutIds.cc_permission_dialog_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcPermissionDialogLightBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so when a null result breaks out of the block, id is
    // the ID of the missing view. For example, if the title and closeButton are both absent, the
    // title is reported.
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

      id = ViewIds.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new CcPermissionDialogLightBinding((ConstraintLayout) rootView, button, imageView,
          titleText, messageText, closeButton);
    }
    // Converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
