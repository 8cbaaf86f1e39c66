/*
 * Binds the call screen layout to a CallScreenViewModel and a CallActivity. LiveData values from
 * the view model flow into view text, checked state, images and visibility. Taps, checked changes
 * and text edits flow back into the view model's LiveData, its action handler or the activity.
 * Setters and LiveData change callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears that mask and touches only the views whose bits are set.
 * Each observed LiveData has a fixed local field id from 0 to 10 that selects bit 1 << id, so the
 * registration index used in executeBindings and the decoding in onFieldChange must stay in step.
 */
package com.zalvitra.databinding;

import action.CallActionHandler;

import binding.BR;
import binding.ViewIds;

import listener.CheckedChangeListeners;
import listener.ViewClickHandler;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.zalvitra.CallActivity;
import com.zalvitra.model.Caller;
import com.zalvitra.service.CallManager;
import com.zalvitra.util.ViewUtil;
import com.zalvitra.view.FullScreenVideoView;
import com.zalvitra.view.TimerTextView;

import java.io.File;

import viewmodel.CallScreenViewModel;

/**
 * Acts as its own click and checked-change target. Each ViewClickHandler or CheckedChangeListeners
 * built in the constructor carries a numeric source id and passes it back to onViewClick or
 * onCheckedChange, where a switch maps the id to an action.
 */
public class CcCallscreenBindingImpl extends CcCallscreenBinding implements ViewClickHandler.ClickListener, CheckedChangeListeners.CheckedChangeListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are views that have an id but no binding expression. They take slots 26 to 31 of
        // the bindings array, after the bound views at 0 to 25, which gives the 32 slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.BOTTOM_BAR, 26);
        sViewsWithIds.put(ViewIds.END_CALL_ICON, 27);
        sViewsWithIds.put(ViewIds.CONTENT_LAYOUT, 28);
        sViewsWithIds.put(ViewIds.ACTION_LIST, 29);
        sViewsWithIds.put(ViewIds.BACKGROUND_IMAGE, 30);
        sViewsWithIds.put(ViewIds.GUIDELINE, 31);
    }
    /**
     * Reverse direction of the muteToggle binding: the checked state goes to the view model's
     * toggleOne through setValue. Nothing is written when the view model or its LiveData is null.
     */
    private InverseBindingListener muteToggleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = muteToggle.isChecked();
            CallScreenViewModel vm = mViewModel;
            if (vm != null) {
                MutableLiveData<Boolean> vmToggleOne = vm.getToggleOne();
                if (vmToggleOne != null) {
                    vmToggleOne.setValue(checked);
                }
            }
        }
    };
    /**
     * Writes the speaker toggle's checked state into toggleOne, the same LiveData that
     * muteToggleListener writes. Whichever of the two toggles changes last sets the shared value,
     * and the 0x3200 block then re-checks both toggles from it.
     */
    private InverseBindingListener speakerToggleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = speakerToggle.isChecked();
            CallScreenViewModel vm = mViewModel;
            if (vm != null) {
                MutableLiveData<Boolean> vmToggleOne = vm.getToggleOne();
                if (vmToggleOne != null) {
                    vmToggleOne.setValue(checked);
                }
            }
        }
    };
    /**
     * Reverse path for videoToggle into toggleTwo. The forward path is the 0x3008 block of
     * executeBindings, which calls setChecked on the same view, and nothing is written when the
     * view model or LiveData is null.
     */
    private InverseBindingListener videoToggleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = videoToggle.isChecked();
            CallScreenViewModel vm = mViewModel;
            if (vm != null) {
                MutableLiveData<Boolean> vmToggleTwo = vm.getToggleTwo();
                if (vmToggleTwo != null) {
                    vmToggleTwo.setValue(checked);
                }
            }
        }
    };
    /**
     * Reverse path for recordToggle into toggleThree. It mirrors the 0x3010 block of
     * executeBindings, and a null view model or LiveData drops the write.
     */
    private InverseBindingListener recordToggleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = recordToggle.isChecked();
            CallScreenViewModel vm = mViewModel;
            if (vm != null) {
                MutableLiveData<Boolean> vmToggleThree = vm.getToggleThree();
                if (vmToggleThree != null) {
                    vmToggleThree.setValue(checked);
                }
            }
        }
    };
    /**
     * Reads the EditText's current text as a String and stores it in searchText. It is attached in
     * the 0x2000 block as the attribute-changed hook of a text watcher, so it runs on every text
     * change of searchInput.
     */
    private InverseBindingListener searchTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(searchInput);
            CallScreenViewModel vm = mViewModel;
            if (vm != null) {
                MutableLiveData<String> vmSearchText = vm.getSearchText();
                if (vmSearchText != null) {
                    vmSearchText.setValue(text);
                }
            }
        }
    };

    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback2;
    /**
     * Each callback holds this binding and a source id. Ids 1 to 5 and 8 to 10 are click ids
     * handled in onViewClick, and ids 6 and 7 are checked-change ids handled in onCheckedChange.
     */
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback8;
    private final CompoundButton.OnCheckedChangeListener mCallback7;
    private final CompoundButton.OnCheckedChangeListener mCallback6;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback3;

    /**
     * Bit set of pending work. Bits 0x1 to 0x400 mark one LiveData each (1 << local field id),
     * 0x800 marks the activity, 0x1000 the view model, and 0x2000 a full invalidate that also
     * attaches listeners. Bits from 0x4000 upward are set only on the local copy inside
     * executeBindings. The field starts at -1, with all bits set, until the constructor's
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public CcCallscreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills a 32-slot array: the bound views come
        // first, and the six id-only views from sViewsWithIds follow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private CcCallscreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the count of observable local fields, matching field ids 0 to 10 in
        // onFieldChange. The casts hand each array slot to the parent binding's view fields in its
        // constructor order.
        super(bindingComponent, root, 11
            , (LinearLayout) bindings[26]
            , (ImageView) bindings[13]
            , (ImageView) bindings[30]
            , (AppCompatImageView) bindings[27]
            , (Guideline) bindings[31]
            , (Button) bindings[5]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (ToggleButton) bindings[17]
            , (ToggleButton) bindings[22]
            , (ToggleButton) bindings[18]
            , (Button) bindings[25]
            , (ToggleButton) bindings[23]
            , (ToggleButton) bindings[19]
            , (LottieAnimationView) bindings[24]
            , (RecyclerView) bindings[29]
            , (Button) bindings[2]
            , (View) bindings[21]
            , (ImageView) bindings[11]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[10]
            , (LinearLayout) bindings[28]
            , (TextView) bindings[14]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[20]
            , (EditText) bindings[8]
            , (ImageView) bindings[9]
            , (TextView) bindings[15]
            , (TimerTextView) bindings[16]
            , (TimerTextView) bindings[7]
            , (FullScreenVideoView) bindings[12]
            );
        // Clears the tags that mapBindings used to locate the bound views. setRootTag then marks
        // the root with this binding.
        this.avatarImage.setTag(null);
        this.declineButton.setTag(null);
        this.endCallButton.setTag(null);
        this.messageButton.setTag(null);
        this.muteToggle.setTag(null);
        this.speakerToggle.setTag(null);
        this.videoToggle.setTag(null);
        this.keypadButton.setTag(null);
        this.holdToggle.setTag(null);
        this.recordToggle.setTag(null);
        this.animationView.setTag(null);
        this.acceptButton.setTag(null);
        this.divider.setTag(null);
        this.closeImage.setTag(null);
        this.overlayLayout.setTag(null);
        this.contentLayout.setTag(null);
        // The root ConstraintLayout sits in slot 0 and is held only by this class, not by the
        // parent binding.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        this.contactList.setTag(null);
        this.searchInput.setTag(null);
        this.flashImage.setTag(null);
        this.durationText.setTag(null);
        this.callTimer.setTag(null);
        this.elapsedTimer.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ViewClickHandler(this, 2);
        mCallback9 = new ViewClickHandler(this, 9);
        mCallback1 = new ViewClickHandler(this, 1);
        mCallback8 = new ViewClickHandler(this, 8);
        mCallback7 = new CheckedChangeListeners(this, 7);
        mCallback6 = new CheckedChangeListeners(this, 6);
        mCallback5 = new ViewClickHandler(this, 5);
        mCallback4 = new ViewClickHandler(this, 4);
        mCallback10 = new ViewClickHandler(this, 10);
        mCallback3 = new ViewClickHandler(this, 3);
        // Runs after the callback fields are assigned. It schedules the first executeBindings,
        // whose 0x2000 block attaches those callbacks and would otherwise pass nulls.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the activity bit 0x800, even though that
            // bit changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets the mask to exactly 0x2000 and drops any other bits. Because 0x2000 is
                // inside every 0x3xxx test in executeBindings, the next pass still rereads each
                // LiveData block and reattaches all listeners.
                mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the activity and viewModel ids are accepted. Any other id leaves state untouched
        // and returns false.
        if (BR.activity == variableId) {
            setActivity((CallActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CallScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(CallActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x800 appears in no mask of executeBindings, because mActivity is read only when
            // a click arrives. The rebind this requests therefore updates no view for this bit
            // alone.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    @Override
    public void setViewModel(CallScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1000 is part of every 0x3xxx mask. A new view model therefore makes the next
            // pass reread each LiveData block and register the new LiveData objects under the same
            // indices.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered LiveData changes. localFieldId is the index that
        // executeBindings gave to updateLiveDataRegistration, and it picks a handler that sets bit
        // 1 << localFieldId. Returning true requests a rebind. An id outside 0 to 10 returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onCaption((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onFlagOne((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onFlagTwo((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onFlagThree((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onFlagFour((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onIcon((MutableLiveData<Drawable>) object, fieldId);
            case 6 :
                return onCaller((MutableLiveData<Caller>) object, fieldId);
            case 7 :
                return onCounter((MutableLiveData<Integer>) object, fieldId);
            case 8 :
                return onFile((MutableLiveData<File>) object, fieldId);
            case 9 :
                return onAvailable((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onStatus((MutableLiveData<CallManager.Status>) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0, searchText. Only a whole-object change (BR._all) marks bit 0x1 and returns true;
     * any other fieldId is ignored.
     */
    private boolean onCaption(MutableLiveData<String> viewModelSearchText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 1, callEnabled, bit 0x2. That bit sits only in the 0x3602 and 0x3402 masks, so a
     * change rereads the call status and recomputes the overlay.
     */
    private boolean onFlagOne(MutableLiveData<Boolean> viewModelCallEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 2, videoEnabled, bit 0x4. It drives which of closeImage and videoView is shown.
     */
    private boolean onFlagTwo(MutableLiveData<Boolean> viewModelVideoEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 3, registered in executeBindings as toggleTwo, bit 0x8. It re-checks videoToggle.
     */
    private boolean onFlagThree(MutableLiveData<Boolean> viewModelToggleTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 4, registered as toggleThree, bit 0x10. It re-checks recordToggle.
     */
    private boolean onFlagFour(MutableLiveData<Boolean> viewModelToggleThree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 5, the background drawable, bit 0x20. It is applied to keypadButton.
     */
    private boolean onIcon(MutableLiveData<Drawable> viewModelBackground, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 6, caller, bit 0x40. It updates the avatar and both name text views.
     */
    private boolean onCaller(MutableLiveData<Caller> ViewModelCaller, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 7, animationRes, bit 0x80. It replays the Lottie animation.
     */
    private boolean onCounter(MutableLiveData<Integer> viewModelAnimationRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 8, mediaFile, bit 0x100. It reloads closeImage and videoView.
     */
    private boolean onFile(MutableLiveData<File> viewModelMediaFile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 9, registered as toggleOne, bit 0x200. The bit is in the 0x3200, 0x3600 and 0x3602
     * masks, so a change also reruns the status-derived visibility logic.
     */
    private boolean onAvailable(MutableLiveData<Boolean> viewModelToggleOne, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 10, callStatus, bit 0x400. The bit is in most derived masks, including 0x3400, 0x3402
     * and 0x3600.
     */
    private boolean onStatus(MutableLiveData<CallManager.Status> viewModelCallStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step. A change that arrives while views are
        // being updated then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once. Every local below starts at a default, so a null view model
        // yields null text and images, false flags and a zero animation id.
        CallScreenViewModel viewModel = mViewModel;
        String viewModelSearchText = null;
        boolean viewModelSearchTextNotEmpty = false;
        float flashImageAlpha = 0.0f;
        boolean viewModelVideoEnabled = false;
        boolean viewModelVideoDisabled = false;
        boolean viewModelToggleTwo = false;
        boolean viewModelToggleThree = false;
        Drawable viewModelBackground = null;
        String viewModelCallerName = null;
        String viewModelCallerAvatarUrl = null;
        int viewModelAnimationRes = 0;
        File viewModelMediaFile = null;
        LiveData<Boolean> viewModelToggleOne1 = null;
        Boolean viewModelToggleOneValue = null;
        boolean viewModelToggleOne = false;
        CallManager.Status viewModelCallStatus = null;
        boolean statusRinging = false;
        boolean statusEnded = false;
        boolean statusNotEnded = false;
        boolean statusActive = false;
        boolean statusDialing = false;
        boolean viewModelCallEnabled = false;
        boolean togglesVisible = false;
        boolean toggleOneContentVisible = false;
        boolean holdToggleVisible = false;
        boolean joinOverlayVisible = false;

        // 0x37ff covers the eleven LiveData bits plus 0x1000 and 0x2000, but not the activity bit
        // 0x800.
        if ((dirtyFlags & 0x37ffL) != 0) {

            if ((dirtyFlags & 0x3001L) != 0) {
                    // read ViewModel.searchText
                    LiveData<String> viewModelSearchText1 = viewModel != null ? viewModel.getSearchText() : null;
                    updateLiveDataRegistration(0, viewModelSearchText1);

                    if (viewModelSearchText1 != null) {
                        viewModelSearchText = viewModelSearchText1.getValue();
                    }
                    // Both null and zero-length text count as empty here.
                    viewModelSearchTextNotEmpty = !TextUtils.isEmpty(viewModelSearchText);
                if((dirtyFlags & 0x3001L) != 0) {
                    if(viewModelSearchTextNotEmpty) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // Example: text "abc" gives alpha 1.0 and an enabled flashImage. Null or empty
                    // text gives alpha 0.7 and, in the final block, a disabled flashImage.
                    flashImageAlpha = viewModelSearchTextNotEmpty ? 1.0f : 0.7f;
            }

            if ((dirtyFlags & 0x3004L) != 0) {
                    // read ViewModel.videoEnabled
                    LiveData<Boolean> viewModelVideoEnabled1 = viewModel != null ? viewModel.getVideoEnabled() : null;
                    updateLiveDataRegistration(2, viewModelVideoEnabled1);

                    // safeUnbox turns a missing or null value into false.
                    viewModelVideoEnabled = ViewDataBinding.safeUnbox((viewModelVideoEnabled1 != null) ? viewModelVideoEnabled1.getValue() : null);
                    // The disabled flag is the plain negation, so a missing videoEnabled value
                    // shows closeImage and hides videoView.
                    viewModelVideoDisabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!viewModelVideoEnabled));
            }

            if ((dirtyFlags & 0x3008L) != 0) {
                    // read ViewModel.toggleTwo
                    LiveData<Boolean> viewModelToggleTwo1 = viewModel != null ? viewModel.getToggleTwo() : null;
                    updateLiveDataRegistration(3, viewModelToggleTwo1);

                    viewModelToggleTwo = ViewDataBinding.safeUnbox((viewModelToggleTwo1 != null) ? viewModelToggleTwo1.getValue() : null);
            }

            if ((dirtyFlags & 0x3010L) != 0) {
                    // read ViewModel.toggleThree
                    LiveData<Boolean> viewModelToggleThree1 = viewModel != null ? viewModel.getToggleThree() : null;
                    updateLiveDataRegistration(4, viewModelToggleThree1);

                    viewModelToggleThree = ViewDataBinding.safeUnbox((viewModelToggleThree1 != null) ? viewModelToggleThree1.getValue() : null);
            }

            if ((dirtyFlags & 0x3020L) != 0) {
                    // read ViewModel.background
                    LiveData<Drawable> viewModelBackground1 = viewModel != null ? viewModel.getBackground() : null;
                    updateLiveDataRegistration(5, viewModelBackground1);

                    if (viewModelBackground1 != null) {
                        viewModelBackground = viewModelBackground1.getValue();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                    // read ViewModel.caller
                    LiveData<Caller> viewModelCaller1 = viewModel != null ? viewModel.getCaller() : null;
                    updateLiveDataRegistration(6, viewModelCaller1);

                    Caller viewModelCaller2 = null;
                    if (viewModelCaller1 != null) {
                        viewModelCaller2 = viewModelCaller1.getValue();
                    }
                    // When there is no caller, the name and avatar URL stay null and are passed on
                    // as null.
                    if (viewModelCaller2 != null) {
                        viewModelCallerName = viewModelCaller2.getName();
                        viewModelCallerAvatarUrl = viewModelCaller2.getAvatarUrl();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                    // read ViewModel.animationRes
                    LiveData<Integer> viewModelAnimationRes1 = viewModel != null ? viewModel.getAnimationRes() : null;
                    updateLiveDataRegistration(7, viewModelAnimationRes1);

                    // A null value becomes animation id 0.
                    viewModelAnimationRes = ViewDataBinding.safeUnbox((viewModelAnimationRes1 != null) ? viewModelAnimationRes1.getValue() : null);
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                    // read ViewModel.mediaFile
                    LiveData<File> viewModelMediaFile1 = viewModel != null ? viewModel.getMediaFile() : null;
                    updateLiveDataRegistration(8, viewModelMediaFile1);

                    if (viewModelMediaFile1 != null) {
                        viewModelMediaFile = viewModelMediaFile1.getValue();
                    }
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                    // read ViewModel.toggleOne
                    viewModelToggleOne1 = viewModel != null ? viewModel.getToggleOne() : null;
                    updateLiveDataRegistration(9, viewModelToggleOne1);

                    if (viewModelToggleOne1 != null) {
                        viewModelToggleOneValue = viewModelToggleOne1.getValue();
                    }
                    viewModelToggleOne = ViewDataBinding.safeUnbox(viewModelToggleOneValue);
            }

            // The 0x3602 mask also includes callEnabled (0x2) and toggleOne (0x200). The
            // visibilities derived below combine those values with the status, so a change to
            // either one rereads the status too.
            if ((dirtyFlags & 0x3602L) != 0) {
                    // read ViewModel.callStatus
                    LiveData<CallManager.Status> viewModelCallStatus1 = viewModel != null ? viewModel.getCallStatus() : null;
                    updateLiveDataRegistration(10, viewModelCallStatus1);

                    if (viewModelCallStatus1 != null) {
                        viewModelCallStatus = viewModelCallStatus1.getValue();
                    }
                if((dirtyFlags & 0x3400L) != 0) {
                        // Putting the constant first gives false for a null status instead of
                        // throwing.
                        statusRinging = CallManager.Status.RINGING.equals(viewModelCallStatus);
                }
                if((dirtyFlags & 0x3402L) != 0) {
                        // statusEnded picks a local bit: 0x800000 requests the callEnabled read
                        // below, so callEnabled is read and observed only while the status is
                        // DISCONNECTED.
                        statusEnded = CallManager.Status.DISCONNECTED.equals(viewModelCallStatus);
                if((dirtyFlags & 0x3402L) != 0) {
                    if(statusEnded) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x3400L) != 0) {
                        statusNotEnded = !statusEnded;
                }
                }
                if((dirtyFlags & 0x3600L) != 0) {
                        // statusActive picks local bits. ACTIVE gives 0x20000 with 0x8000, which
                        // makes toggleOne be read again below; any other status gives 0x10000 with
                        // 0x4000.
                        statusActive = CallManager.Status.ACTIVE.equals(viewModelCallStatus);
                if((dirtyFlags & 0x3600L) != 0) {
                    if(statusActive) {
                            dirtyFlags |= 0x28000L;
                    }
                    else {
                            dirtyFlags |= 0x14000L;
                    }
                }
                if((dirtyFlags & 0x3400L) != 0) {
                    // On a status change, a status other than ACTIVE sets 0x40000, so DIALING is
                    // tested only when the status is not ACTIVE.
                    if(statusActive) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                }
            }
        }
        // the flags above 0x2000 were set from the call status and select the reads below
        if ((dirtyFlags & 0x800000L) != 0) {
                // read ViewModel.callEnabled
                LiveData<Boolean> viewModelCallEnabled1 = viewModel != null ? viewModel.getCallEnabled() : null;
                // Registration index 1 matches onFlagOne. When the status is not DISCONNECTED this
                // read is skipped, and callEnabled keeps its false default.
                updateLiveDataRegistration(1, viewModelCallEnabled1);

                viewModelCallEnabled = ViewDataBinding.safeUnbox((viewModelCallEnabled1 != null) ? viewModelCallEnabled1.getValue() : null);
        }
        if ((dirtyFlags & 0x40000L) != 0) {
                statusDialing = CallManager.Status.DIALING.equals(viewModelCallStatus);
        }
        if ((dirtyFlags & 0x28000L) != 0) {
                // When the status is ACTIVE, toggleOne is read here as well, because the 0x3200
                // block may not have run in this pass, for example on a status-only change. The
                // same index 9 is used, so onAvailable still handles its changes.
                LiveData<Boolean> viewModelToggleOne2 = viewModel != null ? viewModel.getToggleOne() : viewModelToggleOne1;
                updateLiveDataRegistration(9, viewModelToggleOne2);
                viewModelToggleOne = ViewDataBinding.safeUnbox((viewModelToggleOne2 != null) ? viewModelToggleOne2.getValue() : viewModelToggleOneValue);
            if ((dirtyFlags & 0x20000L) != 0) {
                // togglesVisible becomes true only when the status is ACTIVE and toggleOne is
                // false.
                togglesVisible = !viewModelToggleOne;
            }
        }
        if ((dirtyFlags & 0x3600L) != 0) {
                // Example: ACTIVE with toggleOne true shows divider and contactList and hides
                // mute, video and record. ACTIVE with toggleOne false reverses that. Any other
                // status hides all five.
                toggleOneContentVisible = statusActive ? viewModelToggleOne : false;
                if (!statusActive) {
                    togglesVisible = false;
                }
        }
        else {
                // When this pass has no status, toggleOne or view-model change, togglesVisible
                // stays false, but no block that uses it runs.
                togglesVisible = false;
        }
        if ((dirtyFlags & 0x3400L) != 0) {
                // The hold toggle shows for ACTIVE or DIALING. statusDialing is computed only when
                // the status is not ACTIVE, and ACTIVE short-circuits the check here.
                holdToggleVisible = statusActive ? true : statusDialing;
        }
        if ((dirtyFlags & 0x3402L) != 0) {
                // The overlay shows only when the call is DISCONNECTED and callEnabled is true.
                // Any other status forces it hidden.
                joinOverlayVisible = statusEnded ? viewModelCallEnabled : false;
        }

        if ((dirtyFlags & 0x3040L) != 0) {
            // The caller's avatar URL and name go to the views as they are, including null when no
            // caller is set.
            ViewUtil.loadImageUrl(this.avatarImage, viewModelCallerAvatarUrl);
            TextViewBindingAdapter.setText(this.nameText, viewModelCallerName);
            TextViewBindingAdapter.setText(this.statusText, viewModelCallerName);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // Runs only when 0x2000 is set, which means after invalidateAll. Listeners are
            // attached on the first pass and not again on ordinary data changes.
            this.declineButton.setOnClickListener(mCallback4);
            this.endCallButton.setOnClickListener(mCallback2);
            this.messageButton.setOnClickListener(mCallback3);
            // The mute and speaker toggles get only the inverse listener. videoToggle and
            // recordToggle also get a checked-change callback, so one change both writes the
            // LiveData and calls the view model's action handler.
            CompoundButtonBindingAdapter.setListeners(this.muteToggle, (CompoundButton.OnCheckedChangeListener)null, muteToggleListener);
            CompoundButtonBindingAdapter.setListeners(this.speakerToggle, (CompoundButton.OnCheckedChangeListener)null, speakerToggleListener);
            CompoundButtonBindingAdapter.setListeners(this.videoToggle, mCallback6, videoToggleListener);
            this.keypadButton.setOnClickListener(mCallback10);
            this.holdToggle.setOnClickListener(mCallback8);
            CompoundButtonBindingAdapter.setListeners(this.recordToggle, mCallback7, recordToggleListener);
            this.animationView.setOnClickListener(mCallback9);
            this.acceptButton.setOnClickListener(mCallback1);
            // Only the attribute-changed hook is set, so each text change in searchInput runs
            // searchTextListener.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, searchTextListener);
            this.flashImage.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            // setChecked skips a view that already holds the value, so muteToggleListener's write
            // into toggleOne does not bounce back into another change.
            CompoundButtonBindingAdapter.setChecked(this.muteToggle, viewModelToggleOne);
            CompoundButtonBindingAdapter.setChecked(this.speakerToggle, viewModelToggleOne);
            // The speaker toggle is hidden whenever toggleOne is false or missing.
            ViewUtil.setVisibleOrGone(this.speakerToggle, viewModelToggleOne);
        }
        if ((dirtyFlags & 0x3600L) != 0) {
            // Applied on status, toggleOne or view-model changes. The 0x3600 mask covers exactly
            // the inputs of togglesVisible and toggleOneContentVisible.
            ViewUtil.setVisibleOrGone(this.muteToggle, togglesVisible);
            ViewUtil.setVisibleOrGone(this.videoToggle, togglesVisible);
            ViewUtil.setVisibleOrGone(this.recordToggle, togglesVisible);
            ViewUtil.setVisibleOrGone(this.divider, toggleOneContentVisible);
            ViewUtil.setVisibleOrGone(this.contactList, toggleOneContentVisible);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.videoToggle, viewModelToggleTwo);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            ViewBindingAdapter.setBackground(this.keypadButton, viewModelBackground);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // keypadButton and animationView show only while RINGING. contentLayout hides once the
            // status is DISCONNECTED.
            ViewUtil.setVisibleOrGone(this.keypadButton, statusRinging);
            ViewUtil.setVisibleOrGone(this.holdToggle, holdToggleVisible);
            ViewUtil.setVisibleOrGone(this.animationView, statusRinging);
            ViewUtil.setVisibleOrGone(this.contentLayout, statusNotEnded);
            // The status value goes to ViewUtil for durationText and both timers on every status
            // change. callTimer is visible only while ACTIVE.
            ViewUtil.setCallStatusText(this.durationText, viewModelCallStatus);
            ViewUtil.updateTimer(this.callTimer, viewModelCallStatus);
            ViewUtil.setVisibleOrGone(this.callTimer, statusActive);
            ViewUtil.updateTimer(this.elapsedTimer, viewModelCallStatus);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.recordToggle, viewModelToggleThree);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            // A missing animationRes value reaches this call as 0.
            ViewUtil.playLottieAnimation(this.animationView, viewModelAnimationRes);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            // The same file feeds both views. The next block uses videoEnabled to decide which of
            // them is visible.
            ViewUtil.loadImage(this.closeImage, viewModelMediaFile);
            ViewUtil.playVideo(this.videoView, viewModelMediaFile);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            ViewUtil.setVisibleOrGone(this.closeImage, viewModelVideoDisabled);
            ViewUtil.setVisibleOrGone(this.videoView, viewModelVideoEnabled);
        }
        if ((dirtyFlags & 0x3402L) != 0) {
            ViewUtil.setVisibleOrGone(this.overlayLayout, joinOverlayVisible);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // The adapter leaves the text alone when it already matches, so edits coming back
            // through searchTextListener do not reset the cursor.
            TextViewBindingAdapter.setText(this.searchInput, viewModelSearchText);
            // flashImage is disabled while the search text is empty, and its alpha follows the 1.0
            // or 0.7 value chosen above.
            this.flashImage.setEnabled(viewModelSearchTextNotEmpty);
            // View.setAlpha exists only from API level 11.
            if (getBuildSdkInt() >= 11) {
                this.flashImage.setAlpha(flashImageAlpha);
            }
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onViewClick(int sourceId, View callbackArg_0) {

        // Resolves mActivity and mViewModel when the click arrives, so later setActivity or
        // setViewModel calls take effect without a rebind. Each branch does nothing when its
        // target is null. Ids 6 and 7 and unknown ids match no case.
        switch(sourceId) {
            // Id 1 comes from mCallback1, which the 0x2000 block attaches to acceptButton.
            case 1: {
                CallActivity activity = mActivity;

                if (activity != null) {
                        activity.onBackPressed();
                }
                break;
            }
            // Id 2 comes from endCallButton's callback.
            case 2: {
                CallActivity activity = mActivity;

                if (activity != null) {
                        activity.makeCall();
                }
                break;
            }
            // Id 3 comes from messageButton's callback.
            case 3: {
                // Activity.sendSms("")
                CallActivity activity = mActivity;

                if (activity != null) {
                        activity.sendSms("");
                }
                break;
            }
            // Id 4 comes from declineButton's callback.
            case 4: {
                // Activity.openInsertContact()
                CallActivity activity = mActivity;

                if (activity != null) {
                        activity.openInsertContact();
                }
                break;
            }
            // Id 5 comes from flashImage, which executeBindings disables while the search text is
            // empty. Both the activity and the view model must be present. A null searchText
            // LiveData skips the call, while a null value inside it is passed on.
            case 5: {
                // Activity.sendSms(ViewModel.searchText)
                CallScreenViewModel viewModel = mViewModel;
                CallActivity activity = mActivity;

                if ((activity != null)&&(viewModel != null)) {
                    LiveData<String> vmSearchText = viewModel.getSearchText();
                    if (vmSearchText != null) {
                        activity.sendSms(vmSearchText.getValue());
                    }
                }
                break;
            }
            // Id 8 comes from holdToggle, which gets a plain click listener rather than a
            // checked-change callback.
            case 8: {
                CallScreenViewModel vm = mViewModel;
                if (vm != null) {
                    CallActionHandler actionHandler = vm.getCallAction();
                    if (actionHandler != null) {
                        actionHandler.onPrimaryAction();
                    }
                }
                break;
            }
            // Id 9 comes from animationView, which is visible only while RINGING.
            case 9: {
                CallScreenViewModel vm = mViewModel;
                if (vm != null) {
                    CallActionHandler actionHandler = vm.getCallAction();
                    if (actionHandler != null) {
                        actionHandler.onNextAction();
                    }
                }
                break;
            }
            // Id 10 comes from keypadButton and runs the same primary action as holdToggle.
            case 10: {
                CallScreenViewModel vm = mViewModel;
                if (vm != null) {
                    CallActionHandler actionHandler = vm.getCallAction();
                    if (actionHandler != null) {
                        actionHandler.onPrimaryAction();
                    }
                }
                break;
            }
        }
    }
    @Override
    public final void onCheckedChange(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {

        // Only ids 6 (videoToggle) and 7 (recordToggle) arrive here, and callbackArg_1 is the new
        // checked state. CompoundButton fires its listener on any state change, so a setChecked
        // from executeBindings that flips either toggle also lands here, not only user taps.
        switch(sourceId) {
            case 6: {
                CallScreenViewModel vm = mViewModel;
                if (vm != null) {
                    CallActionHandler actionHandler = vm.getCallAction();
                    if (actionHandler != null) {
                        actionHandler.onToggleTwoChanged(callbackArg_1);
                    }
                }
                break;
            }
            case 7: {
                CallScreenViewModel vm = mViewModel;
                if (vm != null) {
                    CallActionHandler actionHandler = vm.getCallAction();
                    if (actionHandler != null) {
                        actionHandler.onToggleThreeChanged(callbackArg_1);
                    }
                }
                break;
            }
        }
    }
}
