/*
 * Concrete binding for the outlook mail screen. It keeps a bit set of dirty bindings, sets bits
 * when the fragment, the view model or one of six observed LiveData values changes, and clears
 * them in executeBindings. executeBindings rereads only the dirty values and writes them to the
 * views. Each mask it tests includes the full-rebind bit 0x100 and the view model bit 0x80, so the
 * first pass or a new view model refreshes everything. Two click listeners route through
 * ClickHandler into _internalCallbackOnClick, which reads the current fragment and view model at
 * click time.
 */
package com.dorririo.databinding;

import res.BindingIds;
import res.ResourceIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import adapters.BindingAdapters;

import callback.ClickHandler;

import com.dorririo.mails.outlook.fragment.OutlookFragment;
import com.dorririo.mails.outlook.fragment.OutlookViewModel;

public class MailOutlookFragmentBindingImpl extends MailOutlookFragmentBinding implements ClickHandler.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These views have ids but no binding expressions; their values are the slots in the bindings
    // array (10–13) where mapBindings stores them.
    sViewsWithIds.put(ResourceIds.container, 10);
    sViewsWithIds.put(ResourceIds.sidebarButton, 11);
    sViewsWithIds.put(ResourceIds.mailList, 12);
    sViewsWithIds.put(ResourceIds.bottomBar, 13);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.FrameLayout mboundView2;
  @NonNull
  private final android.widget.ImageView mboundView5;
  @NonNull
  private final android.widget.LinearLayout mboundView8;
  @NonNull
  private final android.widget.TextView mboundView9;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  // flag 0 (0x1L): viewModel.getAvatarUrl()
  // flag 1 (0x2L): viewModel.getHeader()
  // flag 2 (0x4L): viewModel.getShowProgress()
  // flag 3 (0x8L): viewModel.getTitle()
  // flag 4 (0x10L): viewModel.getInitials()
  // flag 5 (0x20L): viewModel.getContentVisible()
  // flag 6 (0x40L): fragment
  // flag 7 (0x80L): viewModel
  // flag 8 (0x100L): full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public MailOutlookFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots: indices 0–9 hold the views that carry binding expressions and 10–13 hold the
    // id-only views listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private MailOutlookFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Six local fields, one per observed LiveData slot (0–5) used by updateLiveDataRegistration
    // and onFieldChange.
    super(bindingComponent, root, 6
        , (github.com.st235.lib_expandablebottombar.ExpandableBottomBar) bindings[13]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ProgressBar) bindings[6]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.LinearLayout) bindings[10]
        , (project.aamir.sheikh.circletextview.CircleTextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the tags used to locate bound views during mapping so they don't remain on the views.
    this.avatarView.setTag(null);
    this.progressBar.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.FrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView5 = (android.widget.ImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView8 = (android.widget.LinearLayout) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.swipeRefresh.setTag(null);
    this.initialsView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ClickHandler(this, 1);
    // The number given to each ClickHandler is the sourceId later seen by
    // _internalCallbackOnClick: 1 for mCallback2 and 2 for mCallback3.
    mCallback3 = new ClickHandler(this, 2);
    // Replaces the initial all-ones flag value with a full rebind, so the first executeBindings
    // binds every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x100 is needed: each mask tested in executeBindings contains it, so every
        // block runs.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including one set by a LiveData change not yet applied, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Unknown variable ids leave the binding unchanged and return false so the caller knows the
      // variable does not belong to this layout.
      if (BindingIds.fragment == variableId) {
        setFragment((com.dorririo.mails.outlook.fragment.OutlookFragment) variable);
      }
      else if (BindingIds.viewModel == variableId) {
        setViewModel((com.dorririo.mails.outlook.fragment.OutlookViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable com.dorririo.mails.outlook.fragment.OutlookFragment Fragment) {
    // Bit 0x40 is in none of executeBindings' masks, so a new fragment changes no view; the click
    // callbacks pick it up from mFragment when a click happens.
    this.mFragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BindingIds.fragment);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.dorririo.mails.outlook.fragment.OutlookViewModel ViewModel) {
    // Bit 0x80 is in all six LiveData masks. For example, the new flags 0x80 & 0x181 is nonzero,
    // so each getter is called again and each observer is re-registered on the new view model's
    // LiveData.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot used in updateLiveDataRegistration: 0 avatar URL, 1 header, 2 show
    // progress, 3 title, 4 initials, 5 content visible. Each slot sets its own flag bit, from 0x1
    // to 0x20.
    switch (localFieldId) {
        case 0 :
            return onChangeLiveData((LiveData) object, fieldId);
        case 1 :
            return onChangeLiveData1((LiveData<String>) object, fieldId);
        case 2 :
            return onChangeLiveData2((LiveData) object, fieldId);
        case 3 :
            return onChangeLiveData3((LiveData<String>) object, fieldId);
        case 4 :
            return onChangeLiveData4((LiveData) object, fieldId);
        case 5 :
            return onChangeLiveData5((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLiveData(LiveData liveData, int fieldId) {
    // Only a BindingIds.all change marks the value dirty. Returning true tells the base class to
    // schedule a rebind; false ignores the event.
    if (fieldId == BindingIds.all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLiveData1(LiveData<String> liveData, int fieldId) {
    if (fieldId == BindingIds.all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLiveData2(LiveData liveData, int fieldId) {
    if (fieldId == BindingIds.all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLiveData3(LiveData<String> liveData, int fieldId) {
    if (fieldId == BindingIds.all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLiveData4(LiveData liveData, int fieldId) {
    if (fieldId == BindingIds.all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLiveData5(LiveData liveData, int fieldId) {
    if (fieldId == BindingIds.all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a change arriving during this pass sets
    // fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OutlookViewModel viewModel = this.mViewModel;
    String viewModelAvatarUrlGetValue = null;
    String viewModelHeaderGetValue = null;
    String viewModelTitleGetValue = null;
    String viewModelInitialsGetValue = null;
    int avatarVisibility = 0;
    int progressVisibility = 0;
    int swipeRefreshVisibility = 0;
    int initialsVisibility = 0;
    int contentVisibility = 0;

    // 0x1bf covers the six LiveData bits, the view model bit and the full-rebind bit, but not the
    // fragment bit 0x40. A pass triggered only by setFragment therefore skips all reads.
    if ((dirtyFlags & 0x1bfL) != 0) {


        // For example, after an avatar URL change the flags are 0x1, and only this block and the
        // avatar apply step run. A header change gives 0x2, and 0x2 & 0x181 is 0, so this block is
        // skipped.
        if ((dirtyFlags & 0x181L) != 0) {
                LiveData<String> viewModelAvatarUrl = null;

                if (viewModel != null) {
                    // read viewModel.getAvatarUrl()
                    viewModelAvatarUrl = viewModel.getAvatarUrl();
                }
                // Re-registering on every pass keeps slot 0 observing the current view model's
                // LiveData. With a null view model, null is passed and any earlier observer on
                // slot 0 is dropped.
                updateLiveDataRegistration(0, viewModelAvatarUrl);


                // A null view model, a null LiveData or a null value all leave the URL null, which
                // hides the avatar below.
                if (viewModelAvatarUrl != null) {
                    // read viewModel.getAvatarUrl().getValue()
                    viewModelAvatarUrlGetValue = viewModelAvatarUrl.getValue();
                }

                boolean avatarUrlNull = viewModelAvatarUrlGetValue == null;
            if((dirtyFlags & 0x181L) != 0) {
                if(avatarUrlNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // read viewModel.getAvatarUrl().getValue() == null ? View.GONE : View.VISIBLE
                avatarVisibility = ((avatarUrlNull) ? (View.GONE) : (View.VISIBLE));
        }


        if ((dirtyFlags & 0x182L) != 0) {
                LiveData<String> viewModelHeader = null;

                if (viewModel != null) {
                    // read viewModel.getHeader()
                    viewModelHeader = viewModel.getHeader();
                }
                // The header text is read without a visibility rule; a null value is passed on to
                // setText.
                updateLiveDataRegistration(1, viewModelHeader);


                if (viewModelHeader != null) {
                    // read viewModel.getHeader().getValue()
                    viewModelHeaderGetValue = viewModelHeader.getValue();
                }
        }


        if ((dirtyFlags & 0x184L) != 0) {
                LiveData<Boolean> viewModelShowProgress = null;

                if (viewModel != null) {
                    // read viewModel.getShowProgress()
                    viewModelShowProgress = viewModel.getShowProgress();
                }
                // safeUnbox turns a missing LiveData or a null value into false. False makes
                // progressBar GONE and swipeRefresh VISIBLE; true swaps them, so exactly one of
                // the two is shown.
                updateLiveDataRegistration(2, viewModelShowProgress);


                // read viewModel.getShowProgress().getValue().booleanValue()
                boolean progressGetValue = ViewDataBinding.safeUnbox(viewModelShowProgress != null ? viewModelShowProgress.getValue() : null);
            if((dirtyFlags & 0x184L) != 0) {
                if(progressGetValue) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
            }


                // read viewModel.getShowProgress().getValue().booleanValue() ? View.VISIBLE : View.GONE
                progressVisibility = ((progressGetValue) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.getShowProgress().getValue().booleanValue() ? View.GONE : View.VISIBLE
                swipeRefreshVisibility = ((progressGetValue) ? (View.GONE) : (View.VISIBLE));
        }


        if ((dirtyFlags & 0x188L) != 0) {
                LiveData<String> viewModelTitle = null;

                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                }
                // Observed in slot 3, so a title change sets 0x8 and reruns only this block and
                // the title apply step.
                updateLiveDataRegistration(3, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.getTitle().getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
        }


        if ((dirtyFlags & 0x190L) != 0) {
                LiveData<String> viewModelInitials = null;

                if (viewModel != null) {
                    // read viewModel.getInitials()
                    viewModelInitials = viewModel.getInitials();
                }
                // A null initials value makes initialsView GONE; a non-null one, even an empty
                // string, keeps it VISIBLE.
                updateLiveDataRegistration(4, viewModelInitials);


                if (viewModelInitials != null) {
                    // read viewModel.getInitials().getValue()
                    viewModelInitialsGetValue = viewModelInitials.getValue();
                }

                boolean initialsNull = viewModelInitialsGetValue == null;
            if((dirtyFlags & 0x190L) != 0) {
                if(initialsNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read viewModel.getInitials().getValue() == null ? View.GONE : View.VISIBLE
                initialsVisibility = ((initialsNull) ? (View.GONE) : (View.VISIBLE));
        }


        if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<Boolean> viewModelContentVisible = null;

                if (viewModel != null) {
                    // read viewModel.getContentVisible()
                    viewModelContentVisible = viewModel.getContentVisible();
                }
                // A missing LiveData or null value unboxes to false, which makes the content panel
                // (mboundView8) GONE.
                updateLiveDataRegistration(5, viewModelContentVisible);


                // read viewModel.getContentVisible().getValue().booleanValue()
                boolean contentBoolean = ViewDataBinding.safeUnbox(viewModelContentVisible != null ? viewModelContentVisible.getValue() : null);
            if((dirtyFlags & 0x1a0L) != 0) {
                if(contentBoolean) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read viewModel.getContentVisible().getValue().booleanValue() ? View.VISIBLE : View.GONE
                contentVisibility = ((contentBoolean) ? (View.VISIBLE) : (View.GONE));
        }
    }
    // batch finished
    if ((dirtyFlags & 0x181L) != 0) {
        // Both the image and the visibility come from the same URL value, so a null URL hands null
        // to loadImage and hides the view.
        BindingAdapters.loadImage(this.avatarView, viewModelAvatarUrlGetValue);
        this.avatarView.setVisibility(avatarVisibility);
    }
    if ((dirtyFlags & 0x184L) != 0) {
        // progressVisibility and swipeRefreshVisibility are opposites from one boolean, so the
        // pair is always updated together.
        this.progressBar.setVisibility(progressVisibility);
        this.swipeRefresh.setVisibility(swipeRefreshVisibility);
    }
    if ((dirtyFlags & 0x100L) != 0) {
        // Listeners depend on no data, so they are attached only on a full rebind (0x100); later
        // partial passes leave them in place.
        this.mboundView2.setOnClickListener(mCallback2);
        this.mboundView5.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {
        this.mboundView8.setVisibility(contentVisibility);
    }
    if ((dirtyFlags & 0x182L) != 0) {
        // Writes the header text into the unnamed TextView at index 9 of the bindings array.
        TextViewBindingAdapter.setText(this.mboundView9, viewModelHeaderGetValue);
    }
    if ((dirtyFlags & 0x190L) != 0) {
        // Initials text and visibility are updated together from the same value.
        BindingAdapters.setInitials(this.initialsView, viewModelInitialsGetValue);
        this.initialsView.setVisibility(initialsVisibility);
    }
    if ((dirtyFlags & 0x188L) != 0) {
        // The title is set only when the title LiveData, the view model or a full rebind is dirty.
        TextViewBindingAdapter.setText(this.titleView, viewModelTitleGetValue);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
    // sourceId 1 is the FrameLayout at index 2 and sourceId 2 is the ImageView at index 5; unknown
    // ids do nothing.
    switch(sourceId) {
        case 1: {
            OutlookFragment fragment = this.mFragment;
            OutlookViewModel viewModel = this.mViewModel;
            // Both objects must be set; otherwise the click is ignored. The email LiveData is not
            // observed by this binding, so its value is read at click time and may be null.
            if (fragment != null && viewModel != null) {
                LiveData<String> viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    fragment.selectAccount(viewModelEmail.getValue());
                }
            }
            break;
        }
        case 2: {
            OutlookFragment fragment = this.mFragment;
            if (fragment != null) {
                // Calls selectAccount with null rather than an email; a missing fragment makes the
                // click a no-op.
                fragment.selectAccount(null);
            }
            break;
        }
    }
  }
}
