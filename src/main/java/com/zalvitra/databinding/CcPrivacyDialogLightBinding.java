/*
 * Holds typed references to the button, image and title views of the light privacy dialog layout.
 * It matches the dark privacy variant in ids and lookup order, and inflates only its own layout.
 * bind checks button, privacyImage and privacyTitle in turn and builds the binding only when all
 * three are found. Any absence ends in a NullPointerException carrying that view's resource name.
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

public final class CcPrivacyDialogLightBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final Button button;

  public final ImageView imageView;

  public final TextView titleText;

  private CcPrivacyDialogLightBinding(LinearLayoutCompat rootView, Button button,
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
  public static CcPrivacyDialogLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcPrivacyDialogLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so parent only affects layout parameters. Attaching is
    // done by addView, which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(CallscreenLayoutIds.cc_privacy_dialog_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcPrivacyDialogLightBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id still pointing at it, so later views are not
    // searched. A missing button, for instance, reports button even if the image and title exist.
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

      // This cast throws ClassCastException unless the root passed to bind is a
      // LinearLayoutCompat.
      return new CcPrivacyDialogLightBinding((LinearLayoutCompat) rootView, button, imageView,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
