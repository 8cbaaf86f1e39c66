/*
 * Base for touch handling: the item view and actions come from Defaults, with this adapter passed
 * in, so subclasses implement only onTouchAction, which gets the raw MotionEvent and position and
 * returns a boolean.
 */
package app.recycler;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import recycler.SwipeAdapter;
import recycler.SwipeViewHolder;

public abstract class TouchEventAdapter implements ItemViewProvider {

    @Override
    public View getItemView(RecyclerView.ViewHolder holder) {
        return Defaults.getItemView(this, holder);
    }

    @Override
    public List getItemActions(RecyclerView.ViewHolder holder) {
        return Defaults.getItemActions(this, holder);
    }

    public abstract boolean onTouchAction(View itemView, MotionEvent event, int position, SwipeAdapter source, SwipeViewHolder target);
}
