/*
 * Wraps the permission dialog layout and exposes its dark and light sub-layouts as nested
 * bindings. Both inflate overloads end in bind, and bind can also be given a view inflated
 * elsewhere. bind finds the two child containers under the root and binds each one through its own
 * class. A required view missing at either level raises a NullPointerException that names that
 * view's resource.
 */
package com.zalvitra.databinding;

import resources.CallscreenLayoutIds;
import resources.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CcPermissionDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CcPermissionDialogDarkBinding dark;

  public final CcPermissionDialogLightBinding light;

  private CcPermissionDialogBinding(ConstraintLayout rootView,
      CcPermissionDialogDarkBinding dark, CcPermissionDialogLightBinding light) {
    this.rootView = rootView;
    this.dark = dark;
    this.light = light;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes parent supply only layout parameters. Attaching happens separately
    // below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(CallscreenLayoutIds.cc_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcPermissionDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so a break names the view that was absent. For
    // example, if permissionDark is found but permissionLight is not, the message names
    // permissionLight.
    missingId: {
      id = ViewIds.permissionDark;
      View dark = ViewBindings.findChildViewById(rootView, id);
      if (dark == null) {
        break missingId;
      }
      // The dark sub-binding is built before the light child is searched. A view missing inside
      // the dark layout therefore throws from that nested bind first.
      CcPermissionDialogDarkBinding binddark = CcPermissionDialogDarkBinding.bind(dark);

      id = ViewIds.permissionLight;
      View light = ViewBindings.findChildViewById(rootView, id);
      if (light == null) {
        break missingId;
      }
      CcPermissionDialogLightBinding bindlight = CcPermissionDialogLightBinding.bind(light);

      return new CcPermissionDialogBinding((ConstraintLayout) rootView, binddark, bindlight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
