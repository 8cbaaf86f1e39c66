/*
 * Binds the cc_number layout: two text views under a LinearLayout root, found by ViewIds.name_text
 * and then ViewIds.label_text. The first missing id is named in a NullPointerException.
 */
package com.zalvitra.databinding;

import resources.CallscreenLayoutIds;
import resources.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CcNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ccName;

  /**
   * Filled from ViewIds.label_text, the same id CcItemCategoryBinding reads into recentTxt. Each
   * binding searches only below its own root, so the two lookups do not clash.
   */
  @NonNull
  public final TextView ccNumber;

  private CcNumberBinding(@NonNull LinearLayout rootView, @NonNull TextView ccName,
      @NonNull TextView ccNumber) {
    this.rootView = rootView;
    this.ccName = ccName;
    this.ccNumber = ccNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When asked for, attaching happens in the next
    // step, so bind always receives the new root.
    View root = inflater.inflate(CallscreenLayoutIds.cc_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcNumberBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out and reports the id that was missing.
    int id;
    missingId: {
      id = ViewIds.name_text;
      TextView ccName = ViewBindings.findChildViewById(rootView, id);
      if (ccName == null) {
        break missingId;
      }

      id = ViewIds.label_text;
      TextView ccNumber = ViewBindings.findChildViewById(rootView, id);
      if (ccNumber == null) {
        break missingId;
      }

      // Both views were found. The cast fixes the root type to LinearLayout and throws
      // ClassCastException for any other type.
      return new CcNumberBinding((LinearLayout) rootView, ccName, ccNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
