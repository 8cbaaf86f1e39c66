/*
 * Binds an IMAP mail fragment layout to an ImapFragment and an ImapViewModel, keeping its views in
 * step with six LiveData values exposed by the view model and routing five click sources back to
 * the fragment. Each setter or LiveData change ORs one bit into mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits, re-reads only the LiveData whose bits (or the
 * view model or full-invalidate bit) are set, and pushes the results into the matching views.
 * Clicks go through ClickHandler objects that carry a small id back to _internalCallbackOnClick,
 * which reads the current fragment and view model at click time.
 */
package com.dorririo.databinding;

import res.BindingIds;
import res.DrawableIds;
import res.ResourceIds;

import adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

import com.dorririo.mails.imapapi.fragment.ImapFragment;
import com.dorririo.mails.imapapi.fragment.ImapViewModel;

import compat.DrawableLoader;

/**
 * Implements ClickHandler.Listener so each ClickHandler built in the constructor can call back
 * into _internalCallbackOnClick with the id it was created with.
 */
public class MailFragmentImapBindingImpl extends MailFragmentImapBinding implements ClickHandler.Listener {

    /**
     * No included layouts are used, so mapBindings gets null for them.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no bound expression to binding slots 15–19, so
        // mapBindings can place them in the array alongside the tagged views in slots 0–14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.icon, 15);
        sViewsWithIds.put(ResourceIds.email, 16);
        sViewsWithIds.put(ResourceIds.password, 17);
        sViewsWithIds.put(ResourceIds.avatar, 18);
        sViewsWithIds.put(ResourceIds.recyclerView, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public MailFragmentImapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a 20-slot array (indices 0–19) that holds every view this class or
        // its superclass keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private MailFragmentImapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed fields and matches local field ids 0–5 used by
        // updateLiveDataRegistration and onFieldChange. The casts pick views by slot, so the slot
        // numbers here and in sViewsWithIds must agree.
        super(bindingComponent, root, 6
            , (github.com.st235.lib_expandablebottombar.ExpandableBottomBar) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[16]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[17]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (project.aamir.sheikh.circletextview.CircleTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tag each bound view carried so that mapBindings could find it, now
        // that the view is held in a field.
        this.bottomBar.setTag(null);
        this.progressBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.swipeRefresh.setTag(null);
        this.loadingLayout.setTag(null);
        this.accountAvatar.setTag(null);
        this.toolbarTitle.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // listeners
        mCallback5 = new ClickHandler(this, 5);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 4);
        mCallback1 = new ClickHandler(this, 1);
        // Schedules the first full binding pass once all views and listeners exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x100. Every mask tested in executeBindings
                // includes 0x100, so the next pass rewrites every view and attaches the click
                // listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare. A value of the wrong type
        // fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BindingIds.fragment == variableId) {
            setFragment((com.dorririo.mails.imapapi.fragment.ImapFragment) variable);
        }
        else if (BindingIds.viewModel == variableId) {
            setViewModel((com.dorririo.mails.imapapi.fragment.ImapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable ImapFragment Fragment) {
        // Bit 0x40 is not part of any mask in executeBindings, so a new fragment changes no view.
        // The fragment is read only when a click arrives.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.fragment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ImapViewModel ViewModel) {
        // Bit 0x80 is part of every data mask in executeBindings. A new view model therefore makes
        // every LiveData be fetched again, and its observation is registered again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0–5 match the slots passed to updateLiveDataRegistration in
        // executeBindings: emptyListText, showEmpty, selectedCategory, progress, title, loading.
        // Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyListText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedCategory((androidx.lifecycle.MutableLiveData<U0.CategoryKeys>) object, fieldId);
            case 3 :
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyListText(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmptyListText, int fieldId) {
        // Only a whole-value change (_all) marks bit 0x1. Returning true reports that the change
        // affects this binding, so a rebind follows.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowEmpty, int fieldId) {
        // Marks bit 0x2, which the 0x182 mask in executeBindings tests.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedCategory(androidx.lifecycle.MutableLiveData<U0.CategoryKeys> ViewModelSelectedCategory, int fieldId) {
        // Marks bit 0x4, read through the 0x184 mask.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProgress, int fieldId) {
        // Marks bit 0x8, read through the 0x188 mask.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Marks bit 0x10, read through the 0x190 mask.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Marks bit 0x20, read through the 0x1a0 mask.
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
        // Takes the pending bits and resets the field under the lock. A LiveData change that
        // arrives during this pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmptyListTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmptyListText = null;
        int viewModelSelectedCategoryGetValue = 0;
        boolean viewModelProgressGetValueBoolean = false;
        int viewModelProgressGetValueBooleanVISIBLEViewModelProgressGetValueBooleanGONE = 0;
        boolean viewModelShowEmptyGetValue = false;
        int viewModelShowEmptyGetValueInt8Int0 = 0;
        androidx.lifecycle.LiveData<U0.CategoryKeys> viewModelSelectedCategory = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowEmpty = null;
        int viewModelShowEmptyGetValueInt0Int8 = 0;
        java.lang.String viewModelTitleGetValue = null;
        boolean viewModelLoadingGetValueBoolean = false;
        android.graphics.drawable.Drawable viewModelShowEmptyBgEmptyFolderNull = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProgress = null;
        int viewModelLoadingGetValueBooleanInt0Int8 = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;

        // Reads the view model once so that the whole pass sees the same object even if
        // setViewModel runs meanwhile.
        ImapViewModel ViewModel = mViewModel;

        // Every data mask below is the value's own bit plus 0x80 (view model replaced) plus 0x100
        // (full invalidation). For example, 0x181 covers emptyListText: a change to it alone gives
        // 0x1 & 0x181 = 0x1, so it is re-read.
        if ((dirtyFlags & 0x1bfL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.emptyListText
                    viewModelEmptyListText = ViewModel.getEmptyListText();
                }
                // Moves slot 0's observer to the current LiveData, or to none when the view model
                // or its getter gives null. The next change of that LiveData then reaches
                // onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelEmptyListText);


                // A null LiveData leaves the text null, which clears mboundView12 in the setText
                // call further down.
                if (viewModelEmptyListText != null) {
                    // read ViewModel.emptyListText.getValue()
                    viewModelEmptyListTextGetValue = viewModelEmptyListText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {



                // Runs for a showEmpty change (0x2), a new view model (0x80) or a full pass
                // (0x100).
                if (ViewModel != null) {
                    // read ViewModel.showEmpty
                    viewModelShowEmpty = ViewModel.getShowEmpty();
                }
                updateLiveDataRegistration(1, viewModelShowEmpty);


                if (viewModelShowEmpty != null) {
                    // read ViewModel.showEmpty.getValue()
                    viewModelShowEmptyGetValue = ViewDataBinding.safeUnbox(viewModelShowEmpty.getValue());
                }
            if((dirtyFlags & 0x182L) != 0) {
                if(viewModelShowEmptyGetValue) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read ViewModel.showEmpty.getValue() ? 8 : 0
                viewModelShowEmptyGetValueInt8Int0 = ((viewModelShowEmptyGetValue) ? (8) : (0));


                // read ViewModel.showEmpty.getValue() ? 0 : 8
                viewModelShowEmptyGetValueInt0Int8 = ((viewModelShowEmptyGetValue) ? (0) : (8));
            if((dirtyFlags & 0x182L) != 0) {
                if(viewModelShowEmptyGetValue) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x182L) != 0) {
                if(viewModelShowEmptyGetValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read ViewModel.showEmpty.getValue() ? bg_empty_folder : null
                viewModelShowEmptyBgEmptyFolderNull = (viewModelShowEmptyGetValue) ? DrawableLoader.getDrawable(mboundView0.getContext(), DrawableIds.bg_empty_folder) : null;

        }
        if ((dirtyFlags & 0x184L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.selectedCategory
                    viewModelSelectedCategory = ViewModel.getSelectedCategory();
                }
                updateLiveDataRegistration(2, viewModelSelectedCategory);


                if (viewModelSelectedCategory != null) {
                    // read ViewModel.selectedCategory.getValue()
                    viewModelSelectedCategoryGetValue = viewModelSelectedCategory.getValue() != null ? viewModelSelectedCategory.getValue().getIcon() : 0;
                }
        }
        if ((dirtyFlags & 0x188L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.progress
                    viewModelProgress = ViewModel.getProgress();
                }
                updateLiveDataRegistration(3, viewModelProgress);


                if (viewModelProgress != null) {
                    // read ViewModel.progress.getValue()
                    viewModelProgressGetValueBoolean = ViewDataBinding.safeUnbox(viewModelProgress.getValue());
                }
            if((dirtyFlags & 0x188L) != 0) {
                if(viewModelProgressGetValueBoolean) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read ViewModel.progress.getValue() ? VISIBLE : GONE
                viewModelProgressGetValueBooleanVISIBLEViewModelProgressGetValueBooleanGONE = ((viewModelProgressGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x190L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.title
                    viewModelTitle = ViewModel.getTitle();
                }
                updateLiveDataRegistration(4, viewModelTitle);


                // A null title LiveData leaves the text null, which clears the toolbar title.
                if (viewModelTitle != null) {
                    // read ViewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.loading
                    viewModelLoading = ViewModel.getLoading();
                }
                updateLiveDataRegistration(5, viewModelLoading);


                if (viewModelLoading != null) {
                    // read ViewModel.loading.getValue()
                    viewModelLoadingGetValueBoolean = ViewDataBinding.safeUnbox(viewModelLoading.getValue());
                }
            if((dirtyFlags & 0x1a0L) != 0) {
                if(viewModelLoadingGetValueBoolean) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read ViewModel.loading.getValue() ? 0 : 8
                viewModelLoadingGetValueBooleanInt0Int8 = ((viewModelLoadingGetValueBoolean) ? (0) : (8));
        }
        // The view writes below use the same masks as the reads above, so a view is only touched
        // when the values it depends on were re-read in this pass.
        if ((dirtyFlags & 0x182L) != 0) {

            this.bottomBar.setVisibility(viewModelShowEmptyGetValueInt8Int0);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, viewModelShowEmptyBgEmptyFolderNull);
            this.mboundView5.setVisibility(viewModelShowEmptyGetValueInt0Int8);
            this.swipeRefresh.setVisibility(viewModelShowEmptyGetValueInt8Int0);
            this.loadingLayout.setVisibility(viewModelShowEmptyGetValueInt8Int0);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.progressBar.setVisibility(viewModelProgressGetValueBooleanVISIBLEViewModelProgressGetValueBooleanGONE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.mboundView11.setVisibility(viewModelLoadingGetValueBooleanInt0Int8);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelEmptyListTextGetValue);
        }
        // The listeners are fixed objects made in the constructor. Attaching them only on a full
        // pass (0x100) is enough because nothing else replaces them.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView7.setOnClickListener(mCallback3);
            this.mboundView8.setOnClickListener(mCallback4);
            this.mboundView9.setOnClickListener(mCallback5);
            this.accountAvatar.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            BindingAdapters.setImage(this.mboundView6, viewModelSelectedCategoryGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, viewModelTitleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel
        com.dorririo.mails.imapapi.fragment.ImapViewModel ViewModel = mViewModel;
        // Fragment
        com.dorririo.mails.imapapi.fragment.ImapFragment Fragment = mFragment;
        // Fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // ViewModel.email
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmail = null;


        fragmentJavaLangObjectNull = (Fragment) != (null);
        viewModelJavaLangObjectNull = (ViewModel) != (null);


        // Each click quietly does nothing if the fragment has not been set.
        switch(sourceId) {
            case 5: {
                if (fragmentJavaLangObjectNull) {
                    Fragment.showErrorDialog();
                }
                break;
            }
            case 3: {
                if (fragmentJavaLangObjectNull) {
                    Fragment.attemptLogin();
                }
                break;
            }
            case 4: {
                if (fragmentJavaLangObjectNull) {
                    Fragment.navigateBack();
                }
                break;
            }
            case 2: {
                if (fragmentJavaLangObjectNull) {
                    // Opens the add-account dialog with no preset email, unlike the avatar click
                    // (id 1), which passes the current email.
                    Fragment.showAddAccountDialog(null);
                }
                break;
            }
            case 1: {
                // Needs both the fragment and the view model. If the email LiveData itself is
                // null, nothing happens. If it exists but holds no value, null is passed on to the
                // dialog.
                if ((fragmentJavaLangObjectNull) && (viewModelJavaLangObjectNull)) {
                    viewModelEmail = ViewModel.getEmail();
                    if (viewModelEmail != null) {
                        Fragment.showAddAccountDialog(viewModelEmail.getValue());
                    }
                }
                break;
            }
        }
    }
}
