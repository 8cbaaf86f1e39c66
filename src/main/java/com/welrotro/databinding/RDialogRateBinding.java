/*
 * Binds the r_dialog_rate layout to typed fields for its title, subtitle, guideline, image,
 * ScaleRatingBar and footer. inflate builds the view tree and hands the root to bind, which finds
 * six children by ID in order and throws, naming the ID, at the first one missing. containerLayout
 * is not looked up: it is the root view itself, so it and getRoot return the same object.
 */
package com.welrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.ScaleRatingBar;

import resources.LayoutIdentifiers;
import resources.ViewIdentifiers;

public final class RDialogRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final TextView footerText;

  /**
   * Holds the same object as rootView, set from the cast in bind rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  private RDialogRateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull Guideline guideline, @NonNull ImageView imageView,
      @NonNull ScaleRatingBar ratingBar, @NonNull TextView footerText,
      @NonNull ConstraintLayout containerLayout) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.guideline = guideline;
    this.imageView = imageView;
    this.ratingBar = ratingBar;
    this.footerText = footerText;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RDialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RDialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; with attachToParent true it is added afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(LayoutIdentifiers.r_dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RDialogRateBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the error path below, with id still holding the ID that was
    // not found.
    missingId: {
      id = ViewIdentifiers.rate_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIdentifiers.rate_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The guideline is required like the visible views; a layout without it makes bind throw
      // even though it draws nothing.
      id = ViewIdentifiers.rate_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIdentifiers.rate_image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The rating bar is looked up as a ScaleRatingBar, so the view with this ID must be that
      // type for the assignment to succeed.
      id = ViewIdentifiers.rate_rating_bar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ViewIdentifiers.rate_footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is reused as containerLayout, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after all six lookups have passed.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      return new RDialogRateBinding((ConstraintLayout) rootView, titleText, subtitleText, guideline,
          imageView, ratingBar, footerText, containerLayout);
    }
    // getResourceName turns the failing int ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
