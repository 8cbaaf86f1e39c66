// Stand-in for st235's ExpandableBottomBar (not served): a row of titled items, one selected at a
// time, that tells a listener which one was picked.
package github.com.st235.lib_expandablebottombar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class ExpandableBottomBar extends LinearLayout {
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private OnItemSelectedListener mListener;

    public ExpandableBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(0xFFF5F7FA);
    }

    public void setItems(List<String> titles, OnItemSelectedListener listener) {
        removeAllViews();
        mListener = listener;
        for (int i = 0; i < titles.size(); i++) {
            TextView item = new TextView(getContext());
            item.setText(titles.get(i));
            item.setGravity(Gravity.CENTER);
            item.setTextColor(0xFF212121);
            final int index = i;
            item.setOnClickListener(v -> select(index));
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    /** Marks the item at index as selected and tells the listener. */
    public void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView item = (TextView) getChildAt(i);
            item.setTypeface(null, i == index ? Typeface.BOLD : Typeface.NORMAL);
            item.setTextColor(i == index ? 0xFF1565C0 : Color.DKGRAY);
        }
        if (mListener != null) {
            mListener.onItemSelected(index);
        }
    }
}
