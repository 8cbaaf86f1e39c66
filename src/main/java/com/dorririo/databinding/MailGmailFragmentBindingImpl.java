/*
 * Binds the Gmail mail screen to a GmailViewModel and a GmailFragment. Six LiveData values from
 * the view model drive the empty-list text, the choice between the progress bar and the refresh
 * list, the toolbar text, the initials badge, the sender image and the empty-state panel. Two
 * click listeners pass taps on to the fragment. Setters and LiveData change callbacks only set
 * bits in mDirtyFlags and ask for a rebind; executeBindings later takes those bits, re-reads just
 * the affected values, re-registers the LiveData observers and writes the views. The fragment is
 * never read while binding, only when a click is handled.
 */
package com.dorririo.databinding;

import resources.BindingIds;
import resources.ResourceIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callback.ClickHandler;

import com.dorririo.mails.gmail.fragment.GmailFragment;
import com.dorririo.mails.gmail.fragment.GmailViewModel;

import github.com.st235.lib_expandablebottombar.ExpandableBottomBar;

import project.aamir.sheikh.circletextview.CircleTextView;

public class MailGmailFragmentBindingImpl extends MailGmailFragmentBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have only an id and that this class never updates, placed in slots 10 to 13 of
     * the bindings array; slots 0 to 9 hold the views the layout binds.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(ResourceIds.headerLayout, 10);
        sViewsWithIds.put(ResourceIds.logoImage, 11);
        sViewsWithIds.put(ResourceIds.mailList, 12);
        sViewsWithIds.put(ResourceIds.bottomBar, 13);
    }

    /**
     * Bits of pending work: 0x1 to 0x20 are the six LiveData fields in the order of their local
     * ids 0 to 5, 0x40 is the fragment, 0x80 the view model and 0x100 a full rebind; the starting
     * -1 is replaced by 0x100 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    private final FrameLayout mboundView2;
    private final ImageView senderAvatar;
    private final ImageView settingsButton;
    private final LinearLayout state;
    private final TextView stateText;
    /**
     * The listeners are built with ids 2 and 1, the same numbers _internalCallbackOnClick switches
     * on.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    public MailGmailFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 14-slot array (indices 0 to 13) with the layout's views and hands it
        // to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private MailGmailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed fields, matching local ids 0 to 5 used by
        // updateLiveDataRegistration and onFieldChange; the views after it must follow the
        // parameter order of the base class constructor.
        super(bindingComponent, root, 6
                , (ExpandableBottomBar) bindings[13]
                , (ImageView) bindings[11]
                , (CircleTextView) bindings[4]
                , (ProgressBar) bindings[6]
                , (SwipeRefreshLayout) bindings[7]
                , (RecyclerView) bindings[12]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[1]
                );
        // Each bound view's tag is reset to null once the view has been taken from the array.
        this.avatarText.setTag(null);
        this.progressBar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.senderAvatar = (ImageView) bindings[3];
        this.senderAvatar.setTag(null);
        this.settingsButton = (ImageView) bindings[5];
        this.settingsButton.setTag(null);
        this.state = (LinearLayout) bindings[8];
        this.state.setTag(null);
        this.stateText = (TextView) bindings[9];
        this.stateText.setTag(null);
        this.swipeRefresh.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        // Marks everything dirty, so the first executeBindings pass fills every view and attaches
        // both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: every mask in executeBindings includes 0x100, so
                // this bit alone selects every branch and any narrower bits would add nothing.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even the fragment bit 0x40 on its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes a generic variable id to its typed setter. An id that matches neither returns
        // false and changes nothing, and a value of the wrong class fails with ClassCastException
        // at the cast.
        if (BindingIds.fragment == variableId) {
            setFragment((GmailFragment) variable);
        }
        else if (BindingIds.viewModel == variableId) {
            setViewModel((GmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable GmailFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x40 is in none of the masks in executeBindings, so a new fragment changes no
            // view; it is read only when a click is handled.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable GmailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every value mask, so the next pass re-fetches all six LiveData from
            // the new view model and moves the observers onto them.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local id given to updateLiveDataRegistration to the handler for that LiveData;
        // a true result tells the base class that the binding is dirty, and an unknown id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoading((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeSubtitle((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBadgeText((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAvatarUrl((MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeEmptyState((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only an _all notification marks bit 0x1, the empty-list text, as dirty; any other field
        // id is ignored and returns false, so no rebind follows.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Same rule for local id 1: bit 0x2 drives the visibility of both the progress bar and the
        // swipe refresh.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(MutableLiveData<java.lang.String> ViewModelToolbarTitle, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadgeText(MutableLiveData<java.lang.String> ViewModelBadgeText, int fieldId) {
        // Bit 0x8 drives both the initials text and the visibility of avatarText.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvatarUrl(MutableLiveData<java.lang.String> ViewModelSender, int fieldId) {
        // Bit 0x10 drives both the image loaded into senderAvatar and its visibility.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyState(MutableLiveData<java.lang.Boolean> ViewModelListEmpty, int fieldId) {
        // Bit 0x20 drives the visibility of the state panel.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being written sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every branch works on the same view model even if
        // setViewModel runs during the pass.
        GmailViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleGetValue = null;
        int loadingIndicatorVisibility = 0;
        int swipeRefreshVisibility = 0;
        java.lang.String viewModelToolbarTitleGetValue = null;
        java.lang.String viewModelBadgeTextGetValue = null;
        int avatarTextVisibility = 0;
        java.lang.String viewModelSenderGetValue = null;
        int senderAvatarVisibility = 0;
        int stateVisibility = 0;

        // 0x1bf covers every value bit plus the view model and full-rebind bits but not the
        // fragment bit 0x40, so a change to the fragment alone skips all reads.
        if ((dirtyFlags & 0x1bfL) != 0) {
            // 0x181 is bit 0x1 plus the view model and full-rebind bits; under it the LiveData
            // from getEmptyListText is fetched again and kept observed under local id 0.
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<java.lang.String> viewModelTitle = null;
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getEmptyListText();
                }
                // With no view model this registers null, which drops any earlier observer for
                // local id 0; a different LiveData replaces the old one.
                updateLiveDataRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<java.lang.Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(1, viewModelLoading);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                boolean loading = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if ((dirtyFlags & 0x182L) != 0) {
                    if (loading) {
                            dirtyFlags |= 0x11000L;
                    }
                    else {
                            dirtyFlags |= 0x8800L;
                    }
                }
                // For example, loading true gives the progress bar VISIBLE and the swipe refresh
                // GONE, and false gives the reverse, so exactly one of the two is shown.
                loadingIndicatorVisibility = loading ? View.VISIBLE : View.GONE;
                swipeRefreshVisibility = loading ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<java.lang.String> viewModelToolbarTitle = null;
                if (viewModel != null) {
                    // read viewModel.toolbarTitle
                    viewModelToolbarTitle = viewModel.getToolbarTitle();
                }
                updateLiveDataRegistration(2, viewModelToolbarTitle);

                if (viewModelToolbarTitle != null) {
                    // read viewModel.toolbarTitle.getValue()
                    viewModelToolbarTitleGetValue = viewModelToolbarTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<java.lang.String> viewModelBadgeText = null;
                if (viewModel != null) {
                    // read viewModel.badgeText
                    viewModelBadgeText = viewModel.getBadgeText();
                }
                updateLiveDataRegistration(3, viewModelBadgeText);

                if (viewModelBadgeText != null) {
                    // read viewModel.badgeText.getValue()
                    viewModelBadgeTextGetValue = viewModelBadgeText.getValue();
                }
                // A null badge string, which includes a missing view model or LiveData, hides
                // avatarText; an empty string still shows it.
                boolean badgeTextMissing = viewModelBadgeTextGetValue == null;
                if ((dirtyFlags & 0x188L) != 0) {
                    if (badgeTextMissing) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                avatarTextVisibility = badgeTextMissing ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<java.lang.String> viewModelSender = null;
                if (viewModel != null) {
                    // read viewModel.sender
                    viewModelSender = viewModel.getSender();
                }
                updateLiveDataRegistration(4, viewModelSender);

                if (viewModelSender != null) {
                    // read viewModel.sender.getValue()
                    viewModelSenderGetValue = viewModelSender.getValue();
                }
                // Same rule for the sender: a null value hides senderAvatar, and any non-null
                // string shows it.
                boolean senderMissing = viewModelSenderGetValue == null;
                if ((dirtyFlags & 0x190L) != 0) {
                    if (senderMissing) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                senderAvatarVisibility = senderMissing ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<java.lang.Boolean> viewModelListEmpty = null;
                if (viewModel != null) {
                    // read viewModel.listEmpty
                    viewModelListEmpty = viewModel.getListEmpty();
                }
                updateLiveDataRegistration(5, viewModelListEmpty);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.listEmpty.getValue())
                boolean listEmpty = ViewDataBinding.safeUnbox(viewModelListEmpty != null ? viewModelListEmpty.getValue() : null);
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (listEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // A null listEmpty unboxes to false and keeps the state panel GONE; only true
                // shows it.
                stateVisibility = listEmpty ? View.VISIBLE : View.GONE;
            }
        }
        // Each view write below uses the same mask as the branch that computed its value, so the
        // default null or 0 locals are never written for a value that was not recomputed.
        if ((dirtyFlags & 0x188L) != 0) {
            // setInitials still receives the value when it is null and the view is hidden.
            adapters.BindingAdapters.setInitials(this.avatarText, viewModelBadgeTextGetValue);
            this.avatarText.setVisibility(avatarTextVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.progressBar.setVisibility(loadingIndicatorVisibility);
            this.swipeRefresh.setVisibility(swipeRefreshVisibility);
        }
        // Listeners are attached only on a full rebind, which the constructor triggers; changes to
        // the view model or the fragment leave them in place.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            this.settingsButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // loadImage is called with the sender value even when it is null and the view is
            // hidden.
            adapters.BindingAdapters.loadImage(this.senderAvatar, viewModelSenderGetValue);
            this.senderAvatar.setVisibility(senderAvatarVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.state.setVisibility(stateVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // stateText shows the current value of the LiveData returned by getEmptyListText.
            TextViewBindingAdapter.setText(this.stateText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // statusText shows the current value of the LiveData returned by getToolbarTitle.
            TextViewBindingAdapter.setText(this.statusText, viewModelToolbarTitleGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id a listener was built with: 1 for the FrameLayout mboundView2 and 2
        // for settingsButton.
        switch(sourceId) {
            case 1: {
                // fragment
                GmailFragment fragment = mFragment;
                // viewModel
                GmailViewModel viewModel = mViewModel;

                // The fragment and the view model must both be set and getEmail must return a
                // LiveData; its current value is passed to replyTo even if it is null, and in any
                // other case the tap does nothing.
                if (fragment != null && viewModel != null) {
                    // viewModel.email
                    LiveData<java.lang.String> viewModelEmail = viewModel.getEmail();
                    if (viewModelEmail != null) {
                        fragment.replyTo(viewModelEmail.getValue());
                    }
                }
                break;
            }
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                GmailFragment fragment = mFragment;

                // Only the fragment is needed here, and replyTo is called with null.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.replyTo(null);
                }
                break;
            }
        }
    }
}
