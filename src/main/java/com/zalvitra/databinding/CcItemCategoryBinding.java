/*
 * Inflates or wraps a category item layout and keeps typed references to its two images and its
 * text label, so callers skip repeated view lookups. Both inflate overloads end in bind, which
 * checks that each required child exists and otherwise fails with the missing resource name.
 */
package com.zalvitra.databinding;

import resources.CallscreenLayoutIds;
import resources.ViewIds;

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

public final class CcItemCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ccImage;

  @NonNull
  public final ImageView sideImage;

  /**
   * Bound to the view with id label_text, whose name differs from this field's.
   */
  @NonNull
  public final TextView recentTxt;

  private CcItemCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ccImage,
      @NonNull ImageView sideImage, @NonNull TextView recentTxt) {
    this.rootView = rootView;
    this.ccImage = ccImage;
    this.sideImage = sideImage;
    this.recentTxt = recentTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add the root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards makes root the layout itself, not the
    // parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(CallscreenLayoutIds.cc_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcItemCategoryBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out and reports the id that was missing.
    int id;
    missingId: {
      id = ViewIds.image;
      ImageView ccImage = ViewBindings.findChildViewById(rootView, id);
      if (ccImage == null) {
        break missingId;
      }

      id = ViewIds.side_image;
      ImageView sideImage = ViewBindings.findChildViewById(rootView, id);
      if (sideImage == null) {
        break missingId;
      }

      id = ViewIds.label_text;
      TextView recentTxt = ViewBindings.findChildViewById(rootView, id);
      if (recentTxt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new CcItemCategoryBinding((ConstraintLayout) rootView, ccImage, sideImage, recentTxt);
    }
    // id still holds the last id tried, e.g. side_image when the image lookup succeeded but the
    // side image lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
