package listener;

import android.view.View;

/** A click listener that reports the click to its binding with the listener's source id. */
public final class ViewClickHandler implements View.OnClickListener {
    private final ClickListener mListener;
    private final int mSourceId;

    public ViewClickHandler(ClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onViewClick(mSourceId, callbackArg_0);
    }

    public interface ClickListener {
        void onViewClick(int sourceId, View callbackArg_0);
    }
}
