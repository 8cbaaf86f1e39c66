/*
 * Wraps a layout with a button, a LinearLayoutCompat, a check box and a ViewPager under a
 * ConstraintLayout root. Inflating goes through bind, which must find all four children by ID
 * before it builds the holder; otherwise it throws with the resource name of the missing one. The
 * fields are final and set once in the private constructor, so a holder is made only when all four
 * views were found.
 */
package com.ixrimex.databinding;

import res.Layouts;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

public final class HmFragmentTutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ViewPager pager;

  private HmFragmentTutBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull LinearLayoutCompat layout, @NonNull CheckBox checkBox, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.button = button;
    this.layout = layout;
    this.checkBox = checkBox;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmFragmentTutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build the root's layout params from, and the
    // result is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmFragmentTutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.hm_fragment_tut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmFragmentTutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, layout, check box, pager, so when several are absent only
    // the first in that order appears in the message; for example, with both tut_layout and
    // tut_pager missing, id stops at tut_layout.
    missingId: {
      id = ViewIds.tut_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.tut_layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.tut_check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.tut_pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new HmFragmentTutBinding((ConstraintLayout) rootView, button, layout, checkBox, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
