package action;

import androidx.lifecycle.LiveData;

import com.zalvitra.service.CallManager;

/**
 * The call screen's call actions: the primary action answers a ringing call and ends any other,
 * the next action ends (or declines) the call, and the two reporting toggles mute the microphone
 * and switch the speaker.
 */
public class CallActionHandler {
    private final LiveData<CallManager.Status> callStatus;

    public CallActionHandler(LiveData<CallManager.Status> callStatus) {
        this.callStatus = callStatus;
    }

    public void onPrimaryAction() {
        if (CallManager.Status.RINGING.equals(callStatus.getValue())) {
            CallManager.answer();
        } else {
            CallManager.hangUp();
        }
    }

    public void onNextAction() {
        CallManager.hangUp();
    }

    public void onToggleTwoChanged(boolean checked) {
        CallManager.setMicrophoneMuted(checked);
    }

    public void onToggleThreeChanged(boolean checked) {
        CallManager.setSpeakerOn(checked);
    }
}
