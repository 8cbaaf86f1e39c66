/*
 * Callback contract for dragging and swiping RecyclerView items: a drop check for a target
 * position, then reports of moves with the item list, swipes, and selection or clearing by action
 * state.
 */
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface ItemTouchCallback {

    boolean canDropItem(RecyclerView.ViewHolder draggedHolder, int target);

    void onItemsChanged(RecyclerView.ViewHolder draggedHolder, int from, List items);

    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction);

    void onItemSelected(RecyclerView.ViewHolder viewHolder, int actionState);

    void onItemCleared(RecyclerView.ViewHolder viewHolder, int actionState);
}
