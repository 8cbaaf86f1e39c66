/*
 * Binds the ringtone_fragment_home layout, a ConstraintLayout root with a search field, an
 * empty-state text and an included recycler section that gets its own nested
 * RingtoneLayoutRecyclerViewBinding. bind finds the included section's root by id and hands it to
 * the nested bind. The fragment's binding is therefore returned only once both levels have found
 * all their views. A missing view at either level ends in a NullPointerException naming its id.
 */
package com.evnelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnelia.R;

public final class RingtoneFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText searchInput;

  /**
   * Nested binding for the recyclerLayout subtree, whose views are reached through this field, for
   * example recyclerViewBinding.listView.
   */
  @NonNull
  public final RingtoneLayoutRecyclerViewBinding recyclerViewBinding;

  @NonNull
  public final TextView emptyText;

  private RingtoneFragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText searchInput,
      @NonNull RingtoneLayoutRecyclerViewBinding recyclerViewBinding,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.recyclerViewBinding = recyclerViewBinding;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RingtoneFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RingtoneFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root for bind, and a parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ringtone_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RingtoneFragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.searchInput;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.recyclerLayout;
      View recyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }
      // The nested bind searches only inside recyclerLayout and casts it to RelativeLayout. If one
      // of its own views is missing, it throws its own NullPointerException before emptyText is
      // searched.
      RingtoneLayoutRecyclerViewBinding recyclerViewBinding = RingtoneLayoutRecyclerViewBinding.bind(recyclerLayout);

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new RingtoneFragmentHomeBinding((ConstraintLayout) rootView, searchInput,
          recyclerViewBinding, emptyText);
    }
    // The nested bind does not change id, so this point is reached only for searchInput,
    // recyclerLayout or emptyText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
