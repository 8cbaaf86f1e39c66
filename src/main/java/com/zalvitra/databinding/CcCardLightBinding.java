/*
 * Binds the cc_card_light layout with the same two ids and field types as CcCardDarkBinding. Its
 * bind, however, throws straight from each failed lookup instead of breaking out of a labeled
 * block; the exception type and message are the same. CcCardBinding uses it for its light card
 * child.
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

public final class CcCardLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ccImage;

  @NonNull
  public final TextView ccButtontext;

  private CcCardLightBinding(@NonNull LinearLayout rootView, @NonNull ImageView ccImage,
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
  public static CcCardLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcCardLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(CallscreenLayoutIds.cc_card_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcCardLightBinding bind(@NonNull View rootView) {
    // id is reused for both lookups. Each check builds its message right away, so the message
    // names the id just tried.
    int id = ViewIds.image;
    ImageView ccImage = ViewBindings.findChildViewById(rootView, id);
    if (ccImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = ViewIds.button_text;
    TextView ccButtontext = ViewBindings.findChildViewById(rootView, id);
    if (ccButtontext == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when both views exist. The instance keeps the cast root and the two views, and
    // getRoot returns that same root.
    return new CcCardLightBinding((LinearLayout) rootView, ccImage, ccButtontext);
  }
}
