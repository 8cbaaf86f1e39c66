/*
 * Binds the views of the el_activity_custom_edge layout into one object. inflate builds the tree
 * from that layout and passes its root to bind, which finds seventeen required child views by ID
 * and stores them, together with the root, in final fields. A missing view stops binding with a
 * NullPointerException that names its resource, and a root that is not a RelativeLayout fails on
 * the cast. The binding cannot change after construction and holds no other state.
 */
package com.dordavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.flyco.tablayout.SegmentTabLayout;
import com.richpath.RichPathView;

import resources.IdRes;
import resources.ResourceLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field is final and non-null once bind returns, so callers can reach any of these
 * views without further lookups or null checks.
 */
public final class ElActivityCustomEdgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final RichPathView pathOne;

  @NonNull
  public final RichPathView pathTwo;

  @NonNull
  public final RichPathView pathThree;

  @NonNull
  public final RichPathView pathFour;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final RelativeLayout layoutOne;

  @NonNull
  public final RelativeLayout layoutTwo;

  @NonNull
  public final SegmentTabLayout tabLayoutOne;

  @NonNull
  public final SegmentTabLayout tabLayoutTwo;

  @NonNull
  public final TextView subtitle;

  private ElActivityCustomEdgeBinding(@NonNull RelativeLayout root, @NonNull TextView title,
      @NonNull CardView card, @NonNull ImageView iconOne, @NonNull ImageView iconTwo,
      @NonNull ImageView iconThree, @NonNull RichPathView pathOne, @NonNull RichPathView pathTwo,
      @NonNull RichPathView pathThree, @NonNull RichPathView pathFour, @NonNull ImageView icon,
      @NonNull ConstraintLayout constraintContainer, @NonNull FrameLayout frame,
      @NonNull LinearLayout linearContainer, @NonNull RelativeLayout layoutOne,
      @NonNull RelativeLayout layoutTwo, @NonNull SegmentTabLayout tabLayoutOne,
      @NonNull SegmentTabLayout tabLayoutTwo, @NonNull TextView subtitle) {
    this.root = root;
    this.title = title;
    this.card = card;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.pathOne = pathOne;
    this.pathTwo = pathTwo;
    this.pathThree = pathThree;
    this.pathFour = pathFour;
    this.icon = icon;
    this.constraintContainer = constraintContainer;
    this.frame = frame;
    this.linearContainer = linearContainer;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.tabLayoutOne = tabLayoutOne;
    this.tabLayoutTwo = tabLayoutTwo;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ElActivityCustomEdgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller is responsible for adding the
    // returned root to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElActivityCustomEdgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the parent generate layout params for
    // the root, while the inflater still returns the layout root itself instead of the parent.
    View root = inflater.inflate(ResourceLayouts.el_activity_custom_edge, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so parent must be non-null whenever that flag is
      // set.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElActivityCustomEdgeBinding bind(@NonNull View rootView) {
    // Each lookup that finds no view breaks out with the ID that was missing.
    int id;
    // Lookups run in this order and stop at the first miss, so only one missing ID is ever
    // reported even if several views are absent.
    missingId: {
      id = IdRes.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = IdRes.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = IdRes.iconSocialOne;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = IdRes.iconSocialThree;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = IdRes.iconSocialTwo;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = IdRes.sampleOne;
      RichPathView pathOne = ViewBindings.findChildViewById(rootView, id);
      if (pathOne == null) {
        break missingId;
      }

      id = IdRes.sampleTwo;
      RichPathView pathTwo = ViewBindings.findChildViewById(rootView, id);
      if (pathTwo == null) {
        break missingId;
      }

      id = IdRes.sampleThree;
      RichPathView pathThree = ViewBindings.findChildViewById(rootView, id);
      if (pathThree == null) {
        break missingId;
      }

      id = IdRes.sampleFour;
      RichPathView pathFour = ViewBindings.findChildViewById(rootView, id);
      if (pathFour == null) {
        break missingId;
      }

      id = IdRes.splashIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = IdRes.constraintContainer;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = IdRes.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = IdRes.linearContainer;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = IdRes.layoutOne;
      RelativeLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      // The cast happens after fourteen lookups and before the last three, so a root that is not a
      // RelativeLayout throws ClassCastException only once all earlier views were found.
      RelativeLayout root = (RelativeLayout) rootView;

      id = IdRes.tabLayoutOne;
      SegmentTabLayout tabLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutOne == null) {
        break missingId;
      }

      id = IdRes.tabLayoutTwo;
      SegmentTabLayout tabLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutTwo == null) {
        break missingId;
      }

      id = IdRes.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // root is passed twice, once as the binding root and once as layoutTwo, so getRoot() and
      // layoutTwo refer to the same RelativeLayout.
      return new ElActivityCustomEdgeBinding(root, title, card, iconOne, iconTwo, iconThree,
          pathOne, pathTwo, pathThree, pathFour, icon, constraintContainer, frame, linearContainer,
          layoutOne, root, tabLayoutOne, tabLayoutTwo, subtitle);
    }
    // Reached only through a break, with id set to the lookup that returned null; for example, if
    // card is missing, id is IdRes.card and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
