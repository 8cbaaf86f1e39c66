/*
 * Binds the views of one inflated layout to typed fields so callers reach each view without
 * looking it up themselves. Both inflate overloads build the tree from the cc_callscreen_fragment
 * layout and pass it to bind. bind looks up fourteen child views by id in a fixed order and wraps
 * them with the root in a new instance, or throws on the first id it cannot find. Fields are set
 * once in the private constructor, so any instance that exists holds every view.
 */
package com.zalvitra.databinding;

import resources.CallscreenLayoutIds;
import resources.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvitra.view.FullScreenVideoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CcCallscreenFragmentBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the view it receives to ConstraintLayout,
   * so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ccFirstImageView;

  @NonNull
  public final AppCompatImageView ccSecondImageView;

  @NonNull
  public final AppCompatImageView ccThirdImageView;

  @NonNull
  public final Button firstBtn;

  @NonNull
  public final Button secondBtn;

  @NonNull
  public final Button thirdBtn;

  @NonNull
  public final LottieAnimationView ccAnimationView;

  /**
   * Filled from ViewIds.image rather than a numbered id. The lookups in bind decide which id feeds
   * which field.
   */
  @NonNull
  public final AppCompatImageView ccFourthImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView recentTxt;

  @NonNull
  public final Button sixBtn;

  @NonNull
  public final Button sevenBtn;

  @NonNull
  public final TextView searchTxt;

  @NonNull
  public final FullScreenVideoView ccVideoView;

  /**
   * Private, so bind is the only way to build an instance. It stores the arguments as given and
   * checks none of them.
   */
  private CcCallscreenFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ccFirstImageView, @NonNull AppCompatImageView ccSecondImageView,
      @NonNull AppCompatImageView ccThirdImageView, @NonNull Button firstBtn,
      @NonNull Button secondBtn, @NonNull Button thirdBtn,
      @NonNull LottieAnimationView ccAnimationView,
      @NonNull AppCompatImageView ccFourthImageView, @NonNull ProgressBar progressBar,
      @NonNull TextView recentTxt, @NonNull Button sixBtn, @NonNull Button sevenBtn,
      @NonNull TextView searchTxt, @NonNull FullScreenVideoView ccVideoView) {
    this.rootView = rootView;
    this.ccFirstImageView = ccFirstImageView;
    this.ccSecondImageView = ccSecondImageView;
    this.ccThirdImageView = ccThirdImageView;
    this.firstBtn = firstBtn;
    this.secondBtn = secondBtn;
    this.thirdBtn = thirdBtn;
    this.ccAnimationView = ccAnimationView;
    this.ccFourthImageView = ccFourthImageView;
    this.progressBar = progressBar;
    this.recentTxt = recentTxt;
    this.sixBtn = sixBtn;
    this.sevenBtn = sevenBtn;
    this.searchTxt = searchTxt;
    this.ccVideoView = ccVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcCallscreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcCallscreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching. A non-null parent still supplies layout
    // params for the root, and attaching by hand below lets bind receive the layout's own root
    // instead of the parent.
    View root = inflater.inflate(CallscreenLayoutIds.cc_callscreen_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcCallscreenFragmentBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out and reports the id that was missing.
    int id;
    missingId: {
      id = ViewIds.first_image;
      // findChildViewById searches below rootView, not rootView itself. Its result is cast to the
      // declared type, so a view of the wrong class under this id throws ClassCastException rather
      // than breaking out.
      AppCompatImageView ccFirstImageView = ViewBindings.findChildViewById(rootView, id);
      if (ccFirstImageView == null) {
        break missingId;
      }

      // Lookup order decides which id is reported. If second_image and video_view are both absent,
      // the break happens here and the message names second_image.
      id = ViewIds.second_image;
      AppCompatImageView ccSecondImageView = ViewBindings.findChildViewById(rootView, id);
      if (ccSecondImageView == null) {
        break missingId;
      }

      id = ViewIds.top_image;
      AppCompatImageView ccThirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (ccThirdImageView == null) {
        break missingId;
      }

      id = ViewIds.first_button;
      Button firstBtn = ViewBindings.findChildViewById(rootView, id);
      if (firstBtn == null) {
        break missingId;
      }

      id = ViewIds.second_button;
      Button secondBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondBtn == null) {
        break missingId;
      }

      id = ViewIds.third_button;
      Button thirdBtn = ViewBindings.findChildViewById(rootView, id);
      if (thirdBtn == null) {
        break missingId;
      }

      id = ViewIds.animation_view;
      LottieAnimationView ccAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (ccAnimationView == null) {
        break missingId;
      }

      id = ViewIds.image;
      AppCompatImageView ccFourthImageView = ViewBindings.findChildViewById(rootView, id);
      if (ccFourthImageView == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.recent_text;
      TextView recentTxt = ViewBindings.findChildViewById(rootView, id);
      if (recentTxt == null) {
        break missingId;
      }

      id = ViewIds.sixth_button;
      Button sixBtn = ViewBindings.findChildViewById(rootView, id);
      if (sixBtn == null) {
        break missingId;
      }

      id = ViewIds.seventh_button;
      Button sevenBtn = ViewBindings.findChildViewById(rootView, id);
      if (sevenBtn == null) {
        break missingId;
      }

      id = ViewIds.search_text;
      TextView searchTxt = ViewBindings.findChildViewById(rootView, id);
      if (searchTxt == null) {
        break missingId;
      }

      id = ViewIds.video_view;
      FullScreenVideoView ccVideoView = ViewBindings.findChildViewById(rootView, id);
      if (ccVideoView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed.
      return new CcCallscreenFragmentBinding((ConstraintLayout) rootView, ccFirstImageView,
          ccSecondImageView, ccThirdImageView, firstBtn, secondBtn, thirdBtn, ccAnimationView,
          ccFourthImageView, progressBar, recentTxt, sixBtn, sevenBtn, searchTxt, ccVideoView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
