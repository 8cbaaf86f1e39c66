/*
 * Binds the views of the el_activity_crop layout into one object. inflate builds the view tree
 * from that layout resource and hands its root to bind. bind looks up six required child views by
 * ID and keeps them in final fields next to the root. Callers either call inflate, or call bind on
 * a tree they already inflated from the same layout; the binding holds no other state.
 */
package com.dordavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.theartofdev.edmodo.cropper.CropImageView;

import resources.IdRes;
import resources.ResourceLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds direct references to the crop screen's views so callers skip repeated ID lookups; an
 * instance is only created by bind, after every view has been found.
 */
public final class ElActivityCropBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imageOverlay;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private ElActivityCropBinding(@NonNull RelativeLayout root, @NonNull ImageView image,
      @NonNull CropImageView cropImageView, @NonNull RelativeLayout container,
      @NonNull ImageView imageOverlay, @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.root = root;
    this.image = image;
    this.cropImageView = cropImageView;
    this.container = container;
    this.imageOverlay = imageOverlay;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ElActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than the parent; a non-null parent still supplies layout params, and attaching is
    // left to addView below.
    View root = inflater.inflate(ResourceLayouts.el_activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElActivityCropBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view breaks out with the ID that was missing.
    int id;
    // Lookups run in this fixed order, so when several views are missing the exception names the
    // first one in this sequence.
    missingId: {
      id = IdRes.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = IdRes.imageCropper;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = IdRes.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = IdRes.imageOverlay;
      ImageView imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = IdRes.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = IdRes.subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a RelativeLayout; any other root type
      // fails here with a ClassCastException.
      return new ElActivityCropBinding((RelativeLayout) rootView, image, cropImageView, container,
          imageOverlay, titleText, subtitleText);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
