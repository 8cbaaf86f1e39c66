/*
 * Binds the cc_main_fragment layout: two images, a card container, two RecyclerViews and two text
 * views under a ConstraintLayout root. bind looks up six ids in order and fails on the first
 * missing one. The seventh field, ccLayoutFragment, is not looked up but taken from the root
 * itself.
 */
package com.zalvitra.databinding;

import resources.CallscreenLayoutIds;
import resources.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CcMainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ccTopImageView;

  /**
   * The same object that getRoot returns; both are the root view cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout ccLayoutFragment;

  @NonNull
  public final AppCompatImageView ccRightImageView;

  @NonNull
  public final LinearLayout ccLinearCardLayout;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final RecyclerView recentRecyclerView;

  @NonNull
  public final TextView recentTxt;

  @NonNull
  public final TextView searchTxt;

  private CcMainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ccTopImageView, @NonNull ConstraintLayout ccLayoutFragment,
      @NonNull AppCompatImageView ccRightImageView, @NonNull LinearLayout ccLinearCardLayout,
      @NonNull RecyclerView searchRecyclerView, @NonNull RecyclerView recentRecyclerView,
      @NonNull TextView recentTxt, @NonNull TextView searchTxt) {
    this.rootView = rootView;
    this.ccTopImageView = ccTopImageView;
    this.ccLayoutFragment = ccLayoutFragment;
    this.ccRightImageView = ccRightImageView;
    this.ccLinearCardLayout = ccLinearCardLayout;
    this.searchRecyclerView = searchRecyclerView;
    this.recentRecyclerView = recentRecyclerView;
    this.recentTxt = recentTxt;
    this.searchTxt = searchTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(CallscreenLayoutIds.cc_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcMainFragmentBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out and reports the id that was missing.
    int id;
    missingId: {
      id = ViewIds.top_image;
      AppCompatImageView ccTopImageView = ViewBindings.findChildViewById(rootView, id);
      if (ccTopImageView == null) {
        break missingId;
      }

      // No lookup is made for this field: bind reuses rootView, so it cannot trigger the
      // missing-id error. A root of another type, though, throws ClassCastException here, before
      // the remaining lookups run.
      ConstraintLayout ccLayoutFragment = (ConstraintLayout) rootView;

      id = ViewIds.right_image;
      AppCompatImageView ccRightImageView = ViewBindings.findChildViewById(rootView, id);
      if (ccRightImageView == null) {
        break missingId;
      }

      id = ViewIds.card_layout;
      LinearLayout ccLinearCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (ccLinearCardLayout == null) {
        break missingId;
      }

      // The two RecyclerViews come from search_list and recent_list. bind only finds them; their
      // adapters and layout managers are not touched here.
      id = ViewIds.search_list;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.recent_list;
      RecyclerView recentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentRecyclerView == null) {
        break missingId;
      }

      // This layout's text views use main_recent_text and main_search_text, not the recent_text
      // and search_text ids read by the callscreen bindings.
      id = ViewIds.main_recent_text;
      TextView recentTxt = ViewBindings.findChildViewById(rootView, id);
      if (recentTxt == null) {
        break missingId;
      }

      id = ViewIds.main_search_text;
      TextView searchTxt = ViewBindings.findChildViewById(rootView, id);
      if (searchTxt == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The first and third arguments are the same
      // view.
      return new CcMainFragmentBinding((ConstraintLayout) rootView, ccTopImageView,
          ccLayoutFragment, ccRightImageView, ccLinearCardLayout, searchRecyclerView,
          recentRecyclerView, recentTxt, searchTxt);
    }
    // After a break, id names the failed lookup. For example, it is card_layout when the card
    // container is absent, even if later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
