/*
 * Base for drop handling: the item view and actions come from Defaults, with this adapter passed
 * in, so subclasses implement only onDropAction, which returns a boolean for the new position.
 */
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import recycler.SwipeAdapter;
import recycler.SwipeViewHolder;

public abstract class SwipeDropAdapter implements ItemViewProvider {

    @Override
    public View getItemView(RecyclerView.ViewHolder holder) {
        return Defaults.getItemView(this, holder);
    }

    @Override
    public List getItemActions(RecyclerView.ViewHolder holder) {
        return Defaults.getItemActions(this, holder);
    }

    public abstract boolean onDropAction(View itemView, int newPosition, SwipeAdapter source, SwipeViewHolder target);
}
