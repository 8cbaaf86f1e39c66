/*
 * Base for adapters that react to swipe actions: the item view and actions come from Defaults,
 * with this adapter passed in, so subclasses implement only onSwipeAction.
 */
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import recycler.SwipeAdapter;
import recycler.SwipeViewHolder;

public abstract class SwipeActionAdapter implements ItemViewProvider {

    @Override
    public View getItemView(RecyclerView.ViewHolder holder) {
        return Defaults.getItemView(this, holder);
    }

    @Override
    public List getItemActions(RecyclerView.ViewHolder holder) {
        return Defaults.getItemActions(this, holder);
    }

    public abstract void onSwipeAction(View itemView, int actionId, SwipeAdapter source, SwipeViewHolder target);
}
