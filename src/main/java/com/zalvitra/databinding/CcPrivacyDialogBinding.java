/*
 * Wraps the privacy dialog layout, whose root is a LinearLayoutCompat, and exposes its dark and
 * light children as nested bindings. The inflate overloads and bind follow the same path: inflate
 * the layout, then resolve privacyDark and privacyLight under the root in that order. Any required
 * view missing, here or inside either child layout, stops the binding with a NullPointerException
 * naming the resource.
 */
package com.zalvitra.databinding;

import resources.CallscreenLayoutIds;
import resources.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CcPrivacyDialogBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final CcPrivacyDialogDarkBinding dark;

  public final CcPrivacyDialogLightBinding light;

  private CcPrivacyDialogBinding(LinearLayoutCompat rootView,
      CcPrivacyDialogDarkBinding dark, CcPrivacyDialogLightBinding light) {
    this.rootView = rootView;
    this.dark = dark;
    this.light = light;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CcPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout parameters here. Attaching is left to addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(CallscreenLayoutIds.cc_privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcPrivacyDialogBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the most recent lookup so the message after the block names the absent view. If
    // privacyDark exists but privacyLight does not, the message names privacyLight.
    missingId: {
      id = ViewIds.privacyDark;
      View dark = ViewBindings.findChildViewById(rootView, id);
      if (dark == null) {
        break missingId;
      }
      // Binding the dark child before searching for the light one means errors inside the dark
      // layout surface first.
      CcPrivacyDialogDarkBinding binddark = CcPrivacyDialogDarkBinding.bind(dark);

      id = ViewIds.privacyLight;
      View light = ViewBindings.findChildViewById(rootView, id);
      if (light == null) {
        break missingId;
      }
      CcPrivacyDialogLightBinding bindlight = CcPrivacyDialogLightBinding.bind(light);

      return new CcPrivacyDialogBinding((LinearLayoutCompat) rootView, binddark, bindlight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
