/*
 * Binds the peldaria_dialog_tutorial layout to twelve typed child fields, among them a ViewPager
 * and a DotsIndicator. inflate creates the view tree and passes its root to bind, which looks each
 * child up by ID in a fixed order and builds the instance only when all twelve are found. The
 * first lookup that returns null ends the search and raises an exception naming that ID, so a
 * returned binding never holds a null field. Callers reach the views only through the public final
 * fields and getRoot.
 */
package com.welrotro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import resources.LayoutIdentifiers;
import resources.ViewIdentifiers;

public final class PeldariaDialogTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat compatLayout;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has succeeded;
   * the fields are final and never reassigned.
   */
  private PeldariaDialogTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat compatLayout, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull FrameLayout frameLayout,
      @NonNull TextView textView, @NonNull DotsIndicator dotsIndicator,
      @NonNull FrameLayout topFrame, @NonNull FrameLayout bottomFrame,
      @NonNull LinearLayout footerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout overlayLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.compatLayout = compatLayout;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.frameLayout = frameLayout;
    this.textView = textView;
    this.dotsIndicator = dotsIndicator;
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.overlayLayout = overlayLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeldariaDialogTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent to resolve its XML layout attributes into
    // LayoutParams, and it is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeldariaDialogTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; when attachToParent is true, parent must be non-null
    // because addView is then called on it directly.
    View root = inflater.inflate(LayoutIdentifiers.peldaria_dialog_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeldariaDialogTutorialBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps past the return to the error path; id is updated before each lookup so it
    // always names the view that was just missed.
    missingId: {
      // Lookups run in this order, so only the first absent view is reported: if both the compat
      // layout and the view pager are missing, the message names the compat layout.
      id = ViewIdentifiers.tutorial_compat_layout;
      LinearLayoutCompat compatLayout = ViewBindings.findChildViewById(rootView, id);
      if (compatLayout == null) {
        break missingId;
      }

      id = ViewIdentifiers.tutorial_first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ViewIdentifiers.tutorial_second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ViewIdentifiers.tutorial_frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIdentifiers.tutorial_text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIdentifiers.tutorial_dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = ViewIdentifiers.tutorial_top_frame;
      FrameLayout topFrame = ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = ViewIdentifiers.tutorial_bottom_frame;
      FrameLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = ViewIdentifiers.tutorial_footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIdentifiers.tutorial_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIdentifiers.tutorial_overlay_layout;
      ConstraintLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      // The view pager is the last required view; reaching the return below means all twelve
      // lookups found their views.
      id = ViewIdentifiers.tutorial_view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind expects the layout's top view to be one; any
      // other type throws ClassCastException before a binding is made.
      return new PeldariaDialogTutorialBinding((ConstraintLayout) rootView, compatLayout,
          firstLayout, secondLayout, frameLayout, textView, dotsIndicator, topFrame, bottomFrame,
          footerLayout, contentLayout, overlayLayout, viewPager);
    }
    // getResourceName converts the failing int ID into its package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
