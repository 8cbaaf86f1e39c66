/*
 * Binds the cc_card_dark layout: an image and a text view under a LinearLayout root. It works
 * standalone through inflate, or through bind on a view already in another tree, as CcCardBinding
 * does for its dark card child. bind looks up ViewIds.image, then ViewIds.button_text, and throws
 * on the first one that is missing.
 */
package com.zalvitra.databinding;

import resources.CallscreenLayoutIds;
import resources.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CcCardDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ccImage;

  @NonNull
  public final TextView ccButtontext;

  private CcCardDarkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ccImage,
      @NonNull TextView ccButtontext) {
    this.rootView = rootView;
    this.ccImage = ccImage;
    this.ccButtontext = ccButtontext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcCardDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcCardDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added as the last child of parent, since
    // addView without an index appends.
    View root = inflater.inflate(CallscreenLayoutIds.cc_card_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcCardDarkBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out and reports the id that was missing.
    int id;
    missingId: {
      id = ViewIds.image;
      ImageView ccImage = ViewBindings.findChildViewById(rootView, id);
      if (ccImage == null) {
        break missingId;
      }

      id = ViewIds.button_text;
      TextView ccButtontext = ViewBindings.findChildViewById(rootView, id);
      if (ccButtontext == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout and throws ClassCastException for
      // any other type.
      return new CcCardDarkBinding((LinearLayout) rootView, ccImage, ccButtontext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
