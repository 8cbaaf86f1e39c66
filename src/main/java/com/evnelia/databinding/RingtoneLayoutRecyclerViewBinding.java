/*
 * Binds the ringtone_layout_recycler_view layout, a RelativeLayout root with a search field and
 * clear icon, a progress bar, a list, an error-state panel and two empty-state texts. bind looks
 * up seven children in order and reuses the root as contentLayout, so getRoot() and contentLayout
 * are the same view. RingtoneFragmentHomeBinding also passes its included root to bind, so this
 * binding is used both on its own and nested. A missing child ends in a NullPointerException
 * naming its id.
 */
package com.evnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnelia.R;

public final class RingtoneLayoutRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final RelativeLayout errorState;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final TextView emptyTitle;

  private RingtoneLayoutRecyclerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText searchInput, @NonNull ImageView clearIcon,
      @NonNull RelativeLayout errorState, @NonNull RelativeLayout contentLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView listView,
      @NonNull TextView emptyMessage, @NonNull TextView emptyTitle) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
    this.errorState = errorState;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.listView = listView;
    this.emptyMessage = emptyMessage;
    this.emptyTitle = emptyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RingtoneLayoutRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RingtoneLayoutRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root that bind needs, and attachToParent
    // set to true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.ringtone_layout_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RingtoneLayoutRecyclerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.searchInput;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.clearIcon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.errorState;
      RelativeLayout errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }

      // contentLayout is the root itself, so no id is recorded for it. When bind is reached
      // through RingtoneFragmentHomeBinding, this root is the view found there as recyclerLayout.
      // A root of another type throws ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      // contentLayout fills both the private root and the public contentLayout field.
      return new RingtoneLayoutRecyclerViewBinding(contentLayout, searchInput, clearIcon,
          errorState, contentLayout, progressBar, listView, emptyMessage, emptyTitle);
    }
    // For example, if searchInput, clearIcon and errorState are found but progressBar is missing,
    // id holds R.id.progressBar. listView and the two empty texts are then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
