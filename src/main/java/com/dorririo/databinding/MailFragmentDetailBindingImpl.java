/*
 * Binds the mail detail screen's views to a DetailViewModel's LiveData fields and routes the
 * delete, reply and info-toggle clicks to the fragment or the view model. Setters and LiveData
 * change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes
 * those bits, re-reads just the fields whose bits are set, moves the LiveData observers to the
 * current objects and writes text and visibility to the views. The included mail_to_me binding is
 * held as a contained binding, so invalidation, pending-binding checks, lifecycle owner and
 * execution are all forwarded to it.
 */
package com.dorririo.databinding;

import resources.BR;
import resources.LayoutIds;
import resources.ResourceIds;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BindingAdapters;

import callback.ClickHandler;

import com.dorririo.general.ui.detail.DetailFragment;
import com.dorririo.general.ui.detail.DetailViewModel;

import project.aamir.sheikh.circletextview.CircleTextView;

public class MailFragmentDetailBindingImpl extends MailFragmentDetailBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout holds 18 bound views; slot 11 is the container of an included mail_to_me
        // layout, whose binding lands in slot 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(11,
            new String[]{"mail_to_me"},
            new int[]{13},
            new int[]{LayoutIds.mail_to_me});
        // These views are found by resource id rather than by binding tag, and mapped to the slots
        // 14 to 17 that the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.root_layout, 14);
        sViewsWithIds.put(ResourceIds.favorite_button, 15);
        sViewsWithIds.put(ResourceIds.container_layout, 16);
        sViewsWithIds.put(ResourceIds.attachment_list, 17);
    }
    // views
    @NonNull
    private final LinearLayout mboundView11;
    /**
     * Progress bar in slot 12, shown or hidden from progressVis.
     */
    @NonNull
    private final ProgressBar mboundView12;
    /**
     * Progress bar in slot 9 that takes the delete button's place while msgId is null.
     */
    @NonNull
    private final ProgressBar mboundView9;
    /**
     * Outer layout taken from slot 0.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
        private final View.OnClickListener mCallback3;
        /**
         * Each listener is a ClickHandler carrying an id (1 info toggle, 2 reply, 3 delete) that
         * _internalCallbackOnClick switches on.
         */
        private final View.OnClickListener mCallback1;
        private final View.OnClickListener mCallback2;

    /**
     * Bits of pending change: 0x1 to 0x100 are the nine observed fields by local id (0x4 is
     * mailToMe), 0x200 the fragment, 0x400 the view model and 0x800 a full refresh. Starting at -1
     * sets every bit, so nothing can be skipped before the first pass.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root once and fills an 18-slot array with the views, found by tag or
     * by sViewsWithIds, and with the included binding.
     */
    public MailFragmentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private MailFragmentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local observable slots, ids 0 to 8 as matched in onFieldChange. Slot
        // indices here must agree with sIncludes and sViewsWithIds; for example favoriteButton
        // comes from slot 15, the favorite_button entry.
        super(bindingComponent, root, 9
            , (ImageView) bindings[2]
            , (ImageView) bindings[15]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (CircleTextView) bindings[3]
            , (WebView) bindings[10]
            , (MailToMeBinding) bindings[13]
            , (FrameLayout) bindings[16]
            , (RecyclerView) bindings[17]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Clearing the tags removes the markers mapBindings used to locate each view.
        this.iconImage.setTag(null);
        this.deleteButton.setTag(null);
        this.replyButton.setTag(null);
        this.senderAvatar.setTag(null);
        this.contentView.setTag(null);
        // Registers the included binding so that its changes reach onFieldChange as local id 2.
        setContainedBinding(this.mailToMe);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ProgressBar) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView9 = (ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subjectText.setTag(null);
        this.dateText.setTag(null);
        this.fromText.setTag(null);
        this.infoToggle.setTag(null);
        // Tags the root with this binding, so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Queues the first executeBindings; it also replaces the -1 start value with 0x800.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x800 is inside every mask tested in executeBindings,
                // so any older bits are covered by it.
                mDirtyFlags = 0x800L;
        }
        // The included layout is refreshed too, since this binding only forwards execution to it.
        mailToMe.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding or the included one still has changes not yet written to the
        // views.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mailToMe.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout has no variable for; a value of the wrong type for a
        // known id fails the cast.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((DetailFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData is observed on the same
        // lifecycle.
        mailToMe.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setFragment(@Nullable DetailFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x200 is tested by no mask in executeBindings: click handlers read mFragment at
            // click time, so the rebind requested here only runs the included binding.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 is inside every field mask, so a new view model makes each LiveData getter
            // re-read and each observer re-registered.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id picks the handler; ids match the registration slots in executeBindings, and
        // 2 is the included mailToMe. A true return tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIconUrl((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelProgressVis((LiveData) object, fieldId);
            case 2 :
                return onChangeMailToMe((MailToMeBinding) object, fieldId);
            case 3 :
                return onChangeViewModelMsgId((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelInfoVis((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelSubject((LiveData) object, fieldId);
            case 6 :
                return onChangeViewModelDate((LiveData) object, fieldId);
            case 7 :
                return onChangeViewModelFrom((LiveData) object, fieldId);
            case 8 :
                return onChangeViewModelContent((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIconUrl(LiveData ViewModelIconUrl, int fieldId) {
        // LiveData changes arrive as BR._all; any other field id is ignored and returns false, so
        // no rebind follows. The handlers below follow the same pattern, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVis(LiveData ViewModelProgressVis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMailToMe(MailToMeBinding MailToMe, int fieldId) {
        // For the included binding, any change marks 0x4, which no read block in executeBindings
        // tests; the pass still ends by executing the included binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMsgId(LiveData ViewModelMsgId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfoVis(LiveData ViewModelInfoVis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubject(LiveData ViewModelSubject, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(LiveData ViewModelDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFrom(LiveData ViewModelFrom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(LiveData ViewModelContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock; changes arriving during the pass set
            // fresh bits and get their own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelIconUrl = null;
        LiveData viewModelProgressVis = null;
        LiveData viewModelMsgId = null;
        LiveData viewModelInfoVis = null;
        LiveData viewModelSubject = null;
        LiveData viewModelDate = null;
        LiveData viewModelFrom = null;
        LiveData viewModelContent = null;
        java.lang.String viewModelIconUrlGetValue = null;
        java.lang.Boolean viewModelProgressVisGetValue = null;
        java.lang.String viewModelMsgIdGetValue = null;
        java.lang.Boolean viewModelInfoVisGetValue = null;
        java.lang.String viewModelSubjectGetValue = null;
        java.lang.String viewModelDateGetValue = null;
        java.lang.String viewModelFromGetValue = null;
        java.lang.String viewModelContentGetValue = null;
        int iconImageVisibility = 0;
        int senderAvatarVisibility = 0;
        int deleteButtonVisibility = 0;
        int msgIdProgressVisibility = 0;
        int infoVisibility = 0;
        int progressVisibility = 0;
        // Read once so that the whole pass works on one view model even if setViewModel is called
        // meanwhile.
        DetailViewModel viewModel = mViewModel;

        // 0xdfb covers every field bit plus 0x400 and 0x800, but not 0x4 (mailToMe) or 0x200
        // (fragment), which need no reads here.
        if ((dirtyFlags & 0xdfbL) != 0) {


            // 0xc01 matches a full refresh, a new view model or an iconUrl change.
            if ((dirtyFlags & 0xc01L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.iconUrl
                        viewModelIconUrl = viewModel.getIconUrl();
                    }
                    // Moves the slot-0 observer to the current LiveData; with no view model the
                    // null passed here clears the old observer.
                    updateLiveDataRegistration(0, viewModelIconUrl);


                    if (viewModelIconUrl != null) {
                        // read viewModel.iconUrl.getValue()
                        viewModelIconUrlGetValue = (java.lang.String) viewModelIconUrl.getValue();
                    }

                // A null view model or null LiveData also leaves the value null, so the avatar is
                // shown in those cases as well.
                boolean viewModelIconUrlGetValueJavaLangStringNull = (viewModelIconUrlGetValue) == (null);
                if((dirtyFlags & 0xc01L) != 0) {
                    if(viewModelIconUrlGetValueJavaLangStringNull) {
                            dirtyFlags |= 0x22000L;
                    }
                    else {
                            dirtyFlags |= 0x11000L;
                    }
                }


                    // without an icon URL the avatar is shown instead of the icon
                    senderAvatarVisibility = ((viewModelIconUrlGetValueJavaLangStringNull) ? (View.VISIBLE) : (View.GONE));
                    iconImageVisibility = ((viewModelIconUrlGetValueJavaLangStringNull) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xc02L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.progressVis
                        viewModelProgressVis = viewModel.getProgressVis();
                    }
                    updateLiveDataRegistration(1, viewModelProgressVis);


                    if (viewModelProgressVis != null) {
                        // read viewModel.progressVis.getValue()
                        viewModelProgressVisGetValue = (java.lang.Boolean) viewModelProgressVis.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so an unset progressVis hides the
                    // bar with GONE.
                    boolean viewModelProgressVisViewDataBindingSafeUnboxViewModelProgressVisGetValue = ViewDataBinding.safeUnbox(viewModelProgressVisGetValue);
                if((dirtyFlags & 0xc02L) != 0) {
                    if(viewModelProgressVisViewDataBindingSafeUnboxViewModelProgressVisGetValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    progressVisibility = ((viewModelProgressVisViewDataBindingSafeUnboxViewModelProgressVisGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc08L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.msgId
                        viewModelMsgId = viewModel.getMsgId();
                    }
                    updateLiveDataRegistration(3, viewModelMsgId);


                    if (viewModelMsgId != null) {
                        // read viewModel.msgId.getValue()
                        viewModelMsgIdGetValue = (java.lang.String) viewModelMsgId.getValue();
                    }

                // A null msgId, whether unset or because there is no view model, is treated as
                // still loading.
                boolean viewModelMsgIdGetValueJavaLangStringNull = (viewModelMsgIdGetValue) == (null);
                if((dirtyFlags & 0xc08L) != 0) {
                    if(viewModelMsgIdGetValueJavaLangStringNull) {
                            dirtyFlags |= 0x208000L;
                    }
                    else {
                            dirtyFlags |= 0x104000L;
                    }
                }


                    // while no message id is known, the progress bar replaces the delete button
                    msgIdProgressVisibility = ((viewModelMsgIdGetValueJavaLangStringNull) ? (View.VISIBLE) : (View.GONE));
                    deleteButtonVisibility = ((viewModelMsgIdGetValueJavaLangStringNull) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xc10L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.infoVis
                        viewModelInfoVis = viewModel.getInfoVis();
                    }
                    updateLiveDataRegistration(4, viewModelInfoVis);


                    if (viewModelInfoVis != null) {
                        // read viewModel.infoVis.getValue()
                        viewModelInfoVisGetValue = (java.lang.Boolean) viewModelInfoVis.getValue();
                    }


                    // As with progressVis, a null infoVis unboxes to false and hides the info
                    // block.
                    boolean viewModelInfoVisViewDataBindingSafeUnboxViewModelInfoVisGetValue = ViewDataBinding.safeUnbox(viewModelInfoVisGetValue);
                if((dirtyFlags & 0xc10L) != 0) {
                    if(viewModelInfoVisViewDataBindingSafeUnboxViewModelInfoVisGetValue) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    infoVisibility = ((viewModelInfoVisViewDataBindingSafeUnboxViewModelInfoVisGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // Subject, date, from and content values are passed on as read, so a null value
            // reaches the view unchanged.
            if ((dirtyFlags & 0xc20L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.subject
                        viewModelSubject = viewModel.getSubject();
                    }
                    updateLiveDataRegistration(5, viewModelSubject);


                    if (viewModelSubject != null) {
                        // read viewModel.subject.getValue()
                        viewModelSubjectGetValue = (java.lang.String) viewModelSubject.getValue();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.getDate();
                    }
                    updateLiveDataRegistration(6, viewModelDate);


                    if (viewModelDate != null) {
                        // read viewModel.date.getValue()
                        viewModelDateGetValue = (java.lang.String) viewModelDate.getValue();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.from
                        viewModelFrom = viewModel.getFrom();
                    }
                    updateLiveDataRegistration(7, viewModelFrom);


                    if (viewModelFrom != null) {
                        // read viewModel.from.getValue()
                        viewModelFromGetValue = (java.lang.String) viewModelFrom.getValue();
                    }
            }
            // 0xd00 is 0x800, 0x400 and the content bit 0x100.
            if ((dirtyFlags & 0xd00L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.getContent();
                    }
                    updateLiveDataRegistration(8, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.getValue()
                        viewModelContentGetValue = (java.lang.String) viewModelContent.getValue();
                    }
            }
        }

        // View writes use the same masks as the reads, so only views whose inputs changed are
        // touched.
        if ((dirtyFlags & 0xc01L) != 0) {

            this.iconImage.setVisibility(iconImageVisibility);
            this.senderAvatar.setVisibility(senderAvatarVisibility);
        }
        // Listeners depend on no variable, so they are attached only on a full refresh (0x800),
        // which the first pass always includes.
        if ((dirtyFlags & 0x800L) != 0) {

            this.deleteButton.setOnClickListener(mCallback3);
            this.replyButton.setOnClickListener(mCallback2);
            this.infoToggle.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.deleteButton.setVisibility(deleteButtonVisibility);
            this.mboundView9.setVisibility(msgIdProgressVisibility);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // The sender text labels both the avatar circle and the from line.
            TextViewBindingAdapter.setText(this.senderAvatar, viewModelFromGetValue);
            TextViewBindingAdapter.setText(this.fromText, viewModelFromGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // Content goes through BindingAdapters.bindContent onto the WebView rather than as
            // plain text.
            BindingAdapters.bindContent(this.contentView, viewModelContentGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.mboundView11.setVisibility(infoVisibility);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            this.mboundView12.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            TextViewBindingAdapter.setText(this.subjectText, viewModelSubjectGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            // The date string is written through BindingAdapters.setDate rather than set directly.
            BindingAdapters.setDate(this.dateText, viewModelDateGetValue);
        }
        // The included binding runs at the end of every pass, even when no local bit was set.
        executeBindingsOn(mailToMe);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        DetailViewModel viewModel = mViewModel;
        // Fields are copied to locals at click time, so a click uses whichever fragment or view
        // model is set at that moment.
        DetailFragment fragment = mFragment;


        // sourceId is the id each ClickHandler was built with: 3 (delete) and 2 (reply) go to the
        // fragment, and 1 toggles the info block on the view model. A null target makes the click
        // do nothing.
        switch(sourceId) {
            case 3: {
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.btnDeleteClick();
                }
                break;
            }
            case 1: {
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setVisInfo();
                }
                break;
            }
            case 2: {
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.btnReplyClick();
                }
                break;
            }
        }
    }
}
