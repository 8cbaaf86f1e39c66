/*
 * Binds the cc_item_callscreen layout: five images and two text views under a ConstraintLayout
 * root. bind looks them up in field order, starting with ViewIds.lead_image and ending with
 * ViewIds.search_text, and stops at the first missing id. Nothing is cached, so each call to bind
 * or inflate creates a new instance holding the views of the tree it was given.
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

public final class CcItemCallscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names do not track the ids. ccFirstImage comes from lead_image, ccSecondImage from
   * first_image, ccThirdImage from second_image and ccFourthImage from image.
   */
  @NonNull
  public final ImageView ccFirstImage;

  @NonNull
  public final ImageView ccSecondImage;

  @NonNull
  public final ImageView ccThirdImage;

  @NonNull
  public final ImageView ccFourthImage;

  @NonNull
  public final ImageView ccFifthImage;

  @NonNull
  public final TextView recentTxt;

  @NonNull
  public final TextView searchTxt;

  private CcItemCallscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ccFirstImage, @NonNull ImageView ccSecondImage,
      @NonNull ImageView ccThirdImage, @NonNull ImageView ccFourthImage,
      @NonNull ImageView ccFifthImage, @NonNull TextView recentTxt, @NonNull TextView searchTxt) {
    this.rootView = rootView;
    this.ccFirstImage = ccFirstImage;
    this.ccSecondImage = ccSecondImage;
    this.ccThirdImage = ccThirdImage;
    this.ccFourthImage = ccFourthImage;
    this.ccFifthImage = ccFifthImage;
    this.recentTxt = recentTxt;
    this.searchTxt = searchTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcItemCallscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a tree with no parent. The caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcItemCallscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(CallscreenLayoutIds.cc_item_callscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcItemCallscreenBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out and reports the id that was missing.
    int id;
    missingId: {
      // The order of these seven lookups decides which id the error names. With lead_image and
      // fifth_image both missing, the message names lead_image.
      id = ViewIds.lead_image;
      ImageView ccFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (ccFirstImage == null) {
        break missingId;
      }

      id = ViewIds.first_image;
      ImageView ccSecondImage = ViewBindings.findChildViewById(rootView, id);
      if (ccSecondImage == null) {
        break missingId;
      }

      id = ViewIds.second_image;
      ImageView ccThirdImage = ViewBindings.findChildViewById(rootView, id);
      if (ccThirdImage == null) {
        break missingId;
      }

      id = ViewIds.image;
      ImageView ccFourthImage = ViewBindings.findChildViewById(rootView, id);
      if (ccFourthImage == null) {
        break missingId;
      }

      id = ViewIds.fifth_image;
      ImageView ccFifthImage = ViewBindings.findChildViewById(rootView, id);
      if (ccFifthImage == null) {
        break missingId;
      }

      id = ViewIds.recent_text;
      TextView recentTxt = ViewBindings.findChildViewById(rootView, id);
      if (recentTxt == null) {
        break missingId;
      }

      id = ViewIds.search_text;
      TextView searchTxt = ViewBindings.findChildViewById(rootView, id);
      if (searchTxt == null) {
        break missingId;
      }

      // Each reference is stored as found, so later changes made through these fields act directly
      // on the inflated tree.
      return new CcItemCallscreenBinding((ConstraintLayout) rootView, ccFirstImage, ccSecondImage,
          ccThirdImage, ccFourthImage, ccFifthImage, recentTxt, searchTxt);
    }
    // getResourceName renders the id as package:type/entry text, so the message shows a name
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
