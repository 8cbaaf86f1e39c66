/*
 * Binds an item layout made of an image, a title text, a Lottie animation view, two linear
 * containers and four Guideline views, all inside a ConstraintLayout root. inflate creates the
 * tree from Layouts.hm_item_tut and hands it to bind, which needs all nine children before it
 * creates the holder. Each lookup records its ID first, so a miss throws a NullPointerException
 * naming exactly that resource. The field order differs from the constructor's parameter order and
 * the lookup order, so check each one when adding or moving a view.
 */
package com.ixrimex.databinding;

import res.Layouts;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

public final class HmItemTutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * animation is declared first but is the last constructor parameter and the last view looked up.
   */
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final AppCompatImageView image;

  /**
   * The four Guideline views are bound like any other child, so a layout missing any one of them
   * fails bind.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order is image, titleText, the four guidelines top, bottom, start and end, then
   * leftContainer, rightContainer and animation, which is the order in which bind looks them up
   * and passes them.
   */
  private HmItemTutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull TextView titleText,
      @NonNull Guideline topGuideline, @NonNull Guideline bottomGuideline,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull LinearLayout leftContainer, @NonNull LinearLayout rightContainer,
      @NonNull LottieAnimationView animation) {
    this.rootView = rootView;
    this.image = image;
    this.titleText = titleText;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.animation = animation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmItemTutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmItemTutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later gives the root its layout params yet still returns the
    // root itself for bind.
    View root = inflater.inflate(Layouts.hm_item_tut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmItemTutBinding bind(@NonNull View rootView) {
    int id;
    // For example, if right_container is missing, the seven earlier lookups succeed, id ends as
    // ViewIds.right_container, and animation is never looked up.
    missingId: {
      id = ViewIds.tut_image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.tut_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = ViewIds.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = ViewIds.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ViewIds.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ViewIds.left_container;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = ViewIds.right_container;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = ViewIds.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      // Because the four Guidelines share one type, a wrong position among them would compile and
      // bind the wrong lines, so keep these arguments aligned with the constructor.
      return new HmItemTutBinding((ConstraintLayout) rootView, image, titleText, topGuideline,
          bottomGuideline, startGuideline, endGuideline, leftContainer, rightContainer, animation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
