package listener;

import android.widget.CompoundButton;

/** A checked-change listener that reports the change to its binding with the listener's source id. */
public final class CheckedChangeListeners implements CompoundButton.OnCheckedChangeListener {
    private final CheckedChangeListener mListener;
    private final int mSourceId;

    public CheckedChangeListeners(CheckedChangeListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton callbackArg_0, boolean callbackArg_1) {
        mListener.onCheckedChange(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface CheckedChangeListener {
        void onCheckedChange(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
