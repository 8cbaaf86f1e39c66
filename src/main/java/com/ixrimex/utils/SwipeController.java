package com.ixrimex.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SwipeActions;

/**
 * Swipe left or right on a row hands its position to the actions. While a row is being swiped,
 * onDraw paints a red strip behind it.
 */
public class SwipeController extends ItemTouchHelper.Callback {
    private final SwipeActions actions;
    private final Paint paint = new Paint();
    private RectF swipedArea;

    public SwipeController(SwipeActions actions) {
        this.actions = actions;
        paint.setColor(Color.rgb(0xC6, 0x28, 0x28));
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        swipedArea = null;
        actions.onSwiped(viewHolder.getBindingAdapterPosition());
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        View row = viewHolder.itemView;
        swipedArea = dX == 0 ? null : dX > 0
                ? new RectF(row.getLeft(), row.getTop(), row.getLeft() + dX, row.getBottom())
                : new RectF(row.getRight() + dX, row.getTop(), row.getRight(), row.getBottom());
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    public void onDraw(Canvas c) {
        if (swipedArea != null) c.drawRect(swipedArea, paint);
    }
}
