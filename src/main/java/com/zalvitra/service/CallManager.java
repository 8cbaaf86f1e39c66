package com.zalvitra.service;

import android.content.Intent;
import android.net.Uri;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.InCallService;
import android.telecom.VideoProfile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalvitra.CallActivity;
import com.zalvitra.util.CallScreenPrefs;
import com.zalvitra.util.TorchController;

/**
 * The app's in-call service: the system hands it each call while the app is the default phone app.
 * It tells the call screen what happens to the current call, opens that screen for a ringing call,
 * blinks the torch while it rings (when the call_screen_torch setting is on), and carries the
 * screen's actions back to the call.
 */
public class CallManager extends InCallService {
    public enum Status {
        CONNECTING, DIALING, RINGING, ACTIVE, DISCONNECTED
    }

    /** A change of a call: the caller's number and the status it reached. */
    public static class CallEvent {
        public final String number;
        public final Status status;

        public CallEvent(String number, Status status) {
            this.number = number;
            this.status = status;
        }
    }

    private static final MutableLiveData<CallEvent> callEvents = new MutableLiveData<>();
    private static CallManager service;
    private static Call currentCall;

    private final Call.Callback callback = new Call.Callback() {
        @Override
        public void onStateChanged(Call call, int state) {
            publish(call, state);
        }
    };

    /** The latest change of the current call. */
    public static LiveData<CallEvent> getCallEvents() {
        return callEvents;
    }

    @Override
    public void onCallAdded(Call call) {
        service = this;
        currentCall = call;
        call.registerCallback(callback);
        publish(call, call.getState());
        if (call.getState() == Call.STATE_RINGING) {
            startActivity(new Intent(this, CallActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void onCallRemoved(Call call) {
        call.unregisterCallback(callback);
        if (call == currentCall) {
            currentCall = null;
        }
    }

    private void publish(Call call, int state) {
        Status status = toStatus(state);
        CallScreenPrefs.instance.init(this);
        if (status == Status.RINGING && CallScreenPrefs.getBoolean("call_screen_torch", true)) {
            TorchController.getInstance(this).startBlinking();
        } else {
            TorchController.getInstance(this).stopBlinking();
        }
        Uri handle = call.getDetails() == null ? null : call.getDetails().getHandle();
        callEvents.setValue(new CallEvent(handle == null ? "" : handle.getSchemeSpecificPart(), status));
    }

    static Status toStatus(int state) {
        switch (state) {
            case Call.STATE_DIALING:
                return Status.DIALING;
            case Call.STATE_RINGING:
                return Status.RINGING;
            case Call.STATE_ACTIVE:
            case Call.STATE_HOLDING:
                return Status.ACTIVE;
            case Call.STATE_DISCONNECTING:
            case Call.STATE_DISCONNECTED:
                return Status.DISCONNECTED;
            default:
                return Status.CONNECTING;
        }
    }

    /** Answers the current call as a voice call. */
    public static void answer() {
        if (currentCall != null) {
            currentCall.answer(VideoProfile.STATE_AUDIO_ONLY);
        }
    }

    /** Ends the current call, or declines it while it rings. */
    public static void hangUp() {
        if (currentCall != null) {
            currentCall.disconnect();
        }
    }

    public static void setMicrophoneMuted(boolean muted) {
        if (service != null) {
            service.setMuted(muted);
        }
    }

    public static void setSpeakerOn(boolean on) {
        if (service != null) {
            service.setAudioRoute(on ? CallAudioState.ROUTE_SPEAKER : CallAudioState.ROUTE_EARPIECE);
        }
    }
}
