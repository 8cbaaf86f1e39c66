/*
 * Factory contract for SwipeAdapter view holders: one method creates a holder for a view type, the
 * other wraps an existing one, both given SwipeOptions.
 */
package app.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import recycler.SwipeAdapter;
import recycler.SwipeOptions;

public interface ViewHolderFactory {

    RecyclerView.ViewHolder createViewHolder(SwipeAdapter adapter, ViewGroup parent, int viewType, SwipeOptions options);

    RecyclerView.ViewHolder wrapViewHolder(SwipeAdapter adapter, RecyclerView.ViewHolder holder, SwipeOptions options);
}
