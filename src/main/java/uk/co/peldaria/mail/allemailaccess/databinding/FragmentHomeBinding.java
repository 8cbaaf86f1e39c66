/*
 * Binds the home fragment layout, a NestedScrollView root, to twelve typed child views. These are
 * title and subtitle texts, three guidelines, an image, top and bottom RecyclerViews, an empty
 * text, and a card with its own title and subtitle. inflate builds the view tree and hands it to
 * bind, which checks every child in declaration order and stops at the first one absent. The
 * failure is a NullPointerException carrying that view's resource name, so dropping or renaming
 * any of these IDs in the layout fails when the fragment binds rather than on first use.
 */
package uk.co.peldaria.mail.allemailaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The three guidelines are required like every other child, so a layout without any one of them
   * fails to bind.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerViewTop;

  @NonNull
  public final RecyclerView recyclerViewBottom;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView cardSubtitle;

  private FragmentHomeBinding(@NonNull final NestedScrollView rootView,
      @NonNull final TextView titleText, @NonNull final TextView subtitleText,
      @NonNull final Guideline startGuideline, @NonNull final Guideline centerGuideline,
      @NonNull final Guideline endGuideline, @NonNull final AppCompatImageView imageView,
      @NonNull final RecyclerView recyclerViewTop,
      @NonNull final RecyclerView recyclerViewBottom, @NonNull final TextView emptyText,
      @NonNull final CardView cardView, @NonNull final TextView cardTitle,
      @NonNull final TextView cardSubtitle) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.startGuideline = startGuideline;
    this.centerGuideline = centerGuideline;
    this.endGuideline = endGuideline;
    this.imageView = imageView;
    this.recyclerViewTop = recyclerViewTop;
    this.recyclerViewBottom = recyclerViewBottom;
    this.emptyText = emptyText;
    this.cardView = cardView;
    this.cardTitle = cardTitle;
    this.cardSubtitle = cardSubtitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is inflated with parent for layout parameters but not attached. addView attaches it
    // only when attachToParent is true, so a null parent is allowed only when that flag is false.
    final View root = inflater.inflate(LayoutIds.fragmentHome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull final View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    missingId: {
      // Each step stores its ID in id before looking it up. For example, a missing cardView leaves
      // id at ViewIds.cardView at the break, and the card's title and subtitle are never searched.
      id = ViewIds.titleText;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = ViewIds.subtitleText;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = ViewIds.startGuideline;
      final Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }
      id = ViewIds.centerGuideline;
      final Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }
      id = ViewIds.endGuideline;
      final Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }
      id = ViewIds.imageView;
      final AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = ViewIds.recyclerViewTop;
      final RecyclerView recyclerViewTop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTop == null) {
        break missingId;
      }
      id = ViewIds.recyclerViewBottom;
      final RecyclerView recyclerViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBottom == null) {
        break missingId;
      }
      id = ViewIds.emptyText;
      final TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }
      id = ViewIds.cardView;
      final CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }
      id = ViewIds.cardTitle;
      final TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }
      id = ViewIds.cardSubtitle;
      final TextView cardSubtitle = ViewBindings.findChildViewById(rootView, id);
      // The last check is inverted: a found card subtitle returns the binding. A null one falls
      // out of the block with id still ViewIds.cardSubtitle, so the error names it.
      if (cardSubtitle != null) {
        // The cast assumes the layout's top view is a NestedScrollView. Another root type throws
        // ClassCastException here after all twelve children were found.
        return new FragmentHomeBinding((NestedScrollView) rootView, titleText, subtitleText,
            startGuideline, centerGuideline, endGuideline, imageView, recyclerViewTop,
            recyclerViewBottom, emptyText, cardView, cardTitle, cardSubtitle);
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
