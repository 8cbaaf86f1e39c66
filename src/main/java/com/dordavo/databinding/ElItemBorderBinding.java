/*
 * Wraps an item layout whose root is a CardView holding three ImageViews, so callers get typed
 * fields instead of repeated lookups. Callers either inflate the layout, which then hands the new
 * view to bind, or call bind on a view they already have. bind looks up each child by id in order
 * and throws on the first one it cannot find. The fields never change after construction.
 */
package com.dordavo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import d3.IdRes;
import d3.ResourceLayouts;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Exposes strongly typed references to every view in {@code el_item_border}.
 */
public final class ElItemBorderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  private ElItemBorderBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElItemBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElItemBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the parent supply layout params. Attaching afterwards with
    // addView means the returned root is the inflated card itself, not the parent.
    View root = inflater.inflate(ResourceLayouts.el_item_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElItemBorderBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block to one shared error path. At that
    // point id still holds the id just tried, so the message names the first missing view. For
    // example, if views 1 and 2 resolve but view 3 does not, id is item_border_image_view_3.
    missingId: {
      // The root itself is the card, so cardView and rootView are the same object. A root of any
      // other type fails here with a ClassCastException rather than the missing-view error.
      CardView cardView = (CardView) rootView;

      id = IdRes.item_border_image_view_1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = IdRes.item_border_image_view_2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = IdRes.item_border_image_view_3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      return new ElItemBorderBinding((CardView) rootView, cardView, imageView1, imageView2,
          imageView3);
    }
    // This line is reached only through a break, so id is always assigned. getResourceName turns
    // the id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
