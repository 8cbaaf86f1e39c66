/*
 * Holds typed references to the button, image and title views of the dark privacy dialog layout,
 * whose root is a LinearLayoutCompat. Both inflate overloads inflate this layout and pass the root
 * to bind. bind resolves the three views in a fixed order and throws on the first one it cannot
 * find. The constructor is private, so every binding comes from bind with all three fields
 * non-null.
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
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CcPrivacyDialogDarkBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final Button button;

  public final ImageView imageView;

  public final TextView titleText;

  private CcPrivacyDialogDarkBinding(LinearLayoutCompat rootView, Button button,
      ImageView imageView, TextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CcPrivacyDialogDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcPrivacyDialogDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout parameters. The view is attached
    // afterwards by addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(CallscreenLayoutIds.cc_privacy_dialog_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcPrivacyDialogDarkBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup so the error path can report it. If button and
    // privacyImage are found but privacyTitle is not, the message names privacyTitle.
    missingId: {
      id = ViewIds.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.privacyImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.privacyTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat. Another root type throws ClassCastException here,
      // after all three lookups have passed.
      return new CcPrivacyDialogDarkBinding((LinearLayoutCompat) rootView, button, imageView,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
