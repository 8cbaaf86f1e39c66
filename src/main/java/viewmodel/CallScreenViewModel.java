package viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import action.CallActionHandler;

import com.zalvitra.model.CallScreen;
import com.zalvitra.model.Caller;
import com.zalvitra.service.CallManager;
import com.zalvitra.util.CallScreenUtil;
import com.zalvitra.util.ContactUtil;
import com.zalvitra.util.ViewUtil;

import java.io.File;

import uk.co.peldaria.mail.allemailaccess.R;

/**
 * What the call screen shows for the current call: the caller, the call screen's media (image or
 * video), the status with its animation, and the state of the screen's toggles and reply text.
 */
public class CallScreenViewModel extends ViewModel {
    private final MutableLiveData<String> searchText = new MutableLiveData<>("");
    private final MutableLiveData<Boolean> callEnabled = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> videoEnabled = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> toggleOne = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> toggleTwo = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> toggleThree = new MutableLiveData<>(false);
    private final MutableLiveData<Drawable> background = new MutableLiveData<>();
    private final MutableLiveData<Caller> caller = new MutableLiveData<>();
    private final MutableLiveData<Integer> animationRes = new MutableLiveData<>(0);
    private final MutableLiveData<File> mediaFile = new MutableLiveData<>();
    private final MutableLiveData<CallManager.Status> callStatus = new MutableLiveData<>();
    private final CallActionHandler callAction = new CallActionHandler(callStatus);
    private String number;

    /** Shows a change of the call: a new number brings its caller and call screen. */
    public void onCallEvent(Context context, CallManager.CallEvent event) {
        if (!TextUtils.equals(number, event.number)) {
            number = event.number;
            caller.setValue(new Caller(ContactUtil.lookupContactName(context, number), null));
            String screenId = CallScreenUtil.getCallScreenFor(event);
            File file = screenId == null ? null : CallScreen.mediaFile(context, screenId);
            mediaFile.setValue(file);
            videoEnabled.setValue(ViewUtil.isVideoFile(file));
            background.setValue(ContextCompat.getDrawable(context, R.color.cc_accept));
            callEnabled.setValue(!TextUtils.isEmpty(number));
        }
        animationRes.setValue(CallManager.Status.RINGING.equals(event.status) ? R.raw.cc_ringing : 0);
        callStatus.setValue(event.status);
    }

    public String getNumber() {
        return number;
    }

    public MutableLiveData<String> getSearchText() {
        return searchText;
    }

    public MutableLiveData<Boolean> getCallEnabled() {
        return callEnabled;
    }

    public MutableLiveData<Boolean> getVideoEnabled() {
        return videoEnabled;
    }

    public MutableLiveData<Boolean> getToggleOne() {
        return toggleOne;
    }

    public MutableLiveData<Boolean> getToggleTwo() {
        return toggleTwo;
    }

    public MutableLiveData<Boolean> getToggleThree() {
        return toggleThree;
    }

    public MutableLiveData<Drawable> getBackground() {
        return background;
    }

    public MutableLiveData<Caller> getCaller() {
        return caller;
    }

    public MutableLiveData<Integer> getAnimationRes() {
        return animationRes;
    }

    public MutableLiveData<File> getMediaFile() {
        return mediaFile;
    }

    public MutableLiveData<CallManager.Status> getCallStatus() {
        return callStatus;
    }

    public CallActionHandler getCallAction() {
        return callAction;
    }
}
