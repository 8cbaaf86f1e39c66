/*
 * Binds the layout named by CallscreenLayoutIds.cc_color_call_activity, whose LinearLayout root
 * holds four LinearLayout children, to typed fields. inflate builds that tree, and bind looks up
 * first_layout through fourth_layout in order, failing on the first missing id.
 */
package com.zalvitra.databinding;

import resources.CallscreenLayoutIds;
import resources.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CcZalviTraActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four child layouts are LinearLayouts. Each lookup is cast to that type, so a view of
   * another class under one of these ids throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final LinearLayout ccFirstLayout;

  @NonNull
  public final LinearLayout ccSecondLayout;

  @NonNull
  public final LinearLayout ccThirdLayout;

  @NonNull
  public final LinearLayout ccFourthLayout;

  private CcZalviTraActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ccFirstLayout, @NonNull LinearLayout ccSecondLayout,
      @NonNull LinearLayout ccThirdLayout, @NonNull LinearLayout ccFourthLayout) {
    this.rootView = rootView;
    this.ccFirstLayout = ccFirstLayout;
    this.ccSecondLayout = ccSecondLayout;
    this.ccThirdLayout = ccThirdLayout;
    this.ccFourthLayout = ccFourthLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcZalviTraActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned binding's root stays detached until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcZalviTraActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(CallscreenLayoutIds.cc_color_call_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcZalviTraActivityBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out and reports the id that was missing.
    int id;
    missingId: {
      // With first_layout and second_layout present but third_layout missing, two lookups succeed
      // and the third breaks out. The message names third_layout, and fourth_layout is never
      // tried.
      id = ViewIds.first_layout;
      LinearLayout ccFirstLayout = ViewBindings.findChildViewById(rootView, id);
      if (ccFirstLayout == null) {
        break missingId;
      }

      id = ViewIds.second_layout;
      LinearLayout ccSecondLayout = ViewBindings.findChildViewById(rootView, id);
      if (ccSecondLayout == null) {
        break missingId;
      }

      id = ViewIds.third_layout;
      LinearLayout ccThirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (ccThirdLayout == null) {
        break missingId;
      }

      id = ViewIds.fourth_layout;
      LinearLayout ccFourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (ccFourthLayout == null) {
        break missingId;
      }

      return new CcZalviTraActivityBinding((LinearLayout) rootView, ccFirstLayout, ccSecondLayout,
          ccThirdLayout, ccFourthLayout);
    }
    // id holds the last value assigned inside the block, which after a break is the id of the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
