/*
 * Binds the app list fragment layout, a LinearLayout root with a progress bar and a RecyclerView,
 * to typed fields. inflate creates the view and delegates to bind, which finds both children by ID
 * in that order. bind throws a NullPointerException naming the first absent child, so the list can
 * never be bound without its progress bar.
 */
package uk.co.peldaria.mail.allemailaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

public final class FragmentAppListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAppListBinding(@NonNull final LinearLayout rootView,
      @NonNull final ProgressBar progressBar, @NonNull final RecyclerView recyclerView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppListBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The view is inflated with parent for layout parameters but not attached. addView attaches it
    // only when attachToParent is true, which then requires a non-null parent.
    final View root = inflater.inflate(LayoutIds.fragmentAppList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppListBinding bind(@NonNull final View rootView) {
    // The first required child that is not found is reported by its resource name.
    int id;
    missingId: {
      // If the progress bar is missing, the break leaves id at ViewIds.progressBar and the
      // RecyclerView is never looked up.
      id = ViewIds.progressBar;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = ViewIds.recyclerView;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      // The last check is inverted: a found RecyclerView returns at once. A null one falls through
      // with id still ViewIds.recyclerView, so the error names it.
      if (recyclerView != null) {
        return new FragmentAppListBinding((LinearLayout) rootView, progressBar, recyclerView);
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
