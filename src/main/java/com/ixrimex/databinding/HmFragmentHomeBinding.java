package com.ixrimex.databinding;

import res.Layouts;
import res.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the hidden messenger's home: the app chips, the chosen app's label, the conversation list and its empty state.
 */
public final class HmFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final TextView appLabel;

  @NonNull
  public final RecyclerView conversationsRecycler;

  @NonNull
  public final TextView emptyState;

  private HmFragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull RecyclerView appList, @NonNull TextView appLabel, @NonNull RecyclerView conversationsRecycler, @NonNull TextView emptyState) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.appList = appList;
    this.appLabel = appLabel;
    this.conversationsRecycler = conversationsRecycler;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layouts.hm_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.app_list;
      RecyclerView appList = ViewBindings.findChildViewById(rootView, id);
      if (appList == null) {
        break missingId;
      }

      id = ViewIds.app_label;
      TextView appLabel = ViewBindings.findChildViewById(rootView, id);
      if (appLabel == null) {
        break missingId;
      }

      id = ViewIds.conversations_recycler;
      RecyclerView conversationsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (conversationsRecycler == null) {
        break missingId;
      }

      id = ViewIds.empty_state;
      TextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      return new HmFragmentHomeBinding((LinearLayout) rootView, backButton, appList, appLabel, conversationsRecycler, emptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
