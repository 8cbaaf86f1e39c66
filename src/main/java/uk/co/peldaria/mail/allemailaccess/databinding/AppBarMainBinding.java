/*
 * Binds the app bar layout to typed fields: a ConstraintLayout root holding an app bar, a toolbar,
 * a fragment container and four LinearLayout containers. inflate creates the layout without
 * attaching it and passes it to bind. ActivityMainBinding also calls bind directly for its nested
 * app bar. bind checks the seven children in a fixed order and throws a NullPointerException
 * naming the first one absent, so a layout missing several views reports only the earliest in that
 * order.
 */
package uk.co.peldaria.mail.allemailaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import resources.LayoutIds;
import resources.ViewIds;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout containerStart;

  @NonNull
  public final LinearLayout containerEnd;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout containerTopEnd;

  @NonNull
  public final LinearLayout containerTopStart;

  private AppBarMainBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppBarLayout appBarLayout, @NonNull final LinearLayout containerStart,
      @NonNull final LinearLayout containerEnd,
      @NonNull final FragmentContainerView fragmentContainer, @NonNull final Toolbar toolbar,
      @NonNull final LinearLayout containerTopEnd,
      @NonNull final LinearLayout containerTopStart) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.containerStart = containerStart;
    this.containerEnd = containerEnd;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.containerTopEnd = containerTopEnd;
    this.containerTopStart = containerTopStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent to inflate while not attaching lets parent provide layout parameters. The
    // root is added with addView only when attachToParent is true, which then requires a non-null
    // parent.
    final View root = inflater.inflate(LayoutIds.appBarMain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull final View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    missingId: {
      // Each lookup first stores its ID in id. For example, if the toolbar is missing, id is
      // ViewIds.toolbar at the break, and the error names that resource.
      id = ViewIds.appBarLayout;
      final AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = ViewIds.containerStart;
      final LinearLayout containerStart = ViewBindings.findChildViewById(rootView, id);
      if (containerStart == null) {
        break missingId;
      }
      id = ViewIds.containerEnd;
      final LinearLayout containerEnd = ViewBindings.findChildViewById(rootView, id);
      if (containerEnd == null) {
        break missingId;
      }
      id = ViewIds.fragmentContainer;
      final FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }
      id = ViewIds.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = ViewIds.containerTopEnd;
      final LinearLayout containerTopEnd = ViewBindings.findChildViewById(rootView, id);
      if (containerTopEnd == null) {
        break missingId;
      }
      id = ViewIds.containerTopStart;
      final LinearLayout containerTopStart = ViewBindings.findChildViewById(rootView, id);
      if (containerTopStart == null) {
        break missingId;
      }
      // The cast assumes the layout's top view is a ConstraintLayout. A different root type throws
      // ClassCastException here instead of the missing-view error.
      return new AppBarMainBinding((ConstraintLayout) rootView, appBarLayout, containerStart,
          containerEnd, fragmentContainer, toolbar, containerTopEnd, containerTopStart);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
