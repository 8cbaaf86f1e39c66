// Stand-in for AndroidSwipeLayout 1.2.0 (not served): its first child is the bottom view, its last
// the surface; a horizontal drag to the left (or open()) slides the surface aside to show the bottom
// view, close() slides it back.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    private float mDownX;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View getSurfaceView() {
        return getChildAt(getChildCount() - 1);
    }

    public void open() {
        View bottom = getChildAt(0);
        getSurfaceView().setTranslationX(-bottom.getWidth());
        bottom.setTranslationX(getWidth() - bottom.getWidth());
    }

    public void close() {
        getSurfaceView().setTranslationX(0);
    }

    public boolean isOpen() {
        return getSurfaceView().getTranslationX() != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return Math.abs(event.getX() - mDownX) > 24;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (event.getX() - mDownX < -24) {
                open();
            } else if (event.getX() - mDownX > 24) {
                close();
            }
        }
        return true;
    }
}
