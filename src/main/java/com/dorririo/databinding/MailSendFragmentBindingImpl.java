/*
 * Concrete binding for the send-mail screen. A four-bit dirty mask tracks the sender LiveData, the
 * fragment, the view model and a full rebind. executeBindings rereads the sender value when the
 * sender LiveData, the view model or a full rebind is dirty, and attaches two click listeners only
 * on a full rebind. Clicks go through ClickHandler into _internalCallbackOnClick, which reads the
 * current fragment at click time and calls its attach or send method.
 */
package com.dorririo.databinding;

import res.BindingIds;
import res.ResourceIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import adapters.BindingAdapters;

import callback.ClickHandler;

import com.dorririo.general.ui.send.SendFragment;

public class MailSendFragmentBindingImpl extends MailSendFragmentBinding implements ClickHandler.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Id-only views and the bindings array slots (4–10) where mapBindings stores them; slots 0–3
    // hold views with binding expressions.
    sViewsWithIds.put(ResourceIds.container, 4);
    sViewsWithIds.put(ResourceIds.closeButton, 5);
    sViewsWithIds.put(ResourceIds.bccLayout, 6);
    sViewsWithIds.put(ResourceIds.subjectEdit, 7);
    sViewsWithIds.put(ResourceIds.ccEdit, 8);
    sViewsWithIds.put(ResourceIds.toEdit, 9);
    sViewsWithIds.put(ResourceIds.attachmentList, 10);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.ImageView sendButton;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback6;
  @Nullable
  private final android.view.View.OnClickListener mCallback5;

  // flag 0 (0x1L): viewModel.getFrom()
  // flag 1 (0x2L): fragment
  // flag 2 (0x4L): viewModel
  // flag 3 (0x8L): full rebind
  private long mDirtyFlags = 0xffffffffffffffffL;

  public MailSendFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots cover indices 0–10: the root, the attach and send buttons, fromEdit and the id-only
    // views above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private MailSendFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, slot 0, for the LiveData returned by viewModel.getFrom().
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (com.rengwuxian.materialedittext.MaterialEditText) bindings[3]
        , (com.rengwuxian.materialedittext.MaterialEditText) bindings[9]
        , (com.rengwuxian.materialedittext.MaterialEditText) bindings[8]
        , (com.rengwuxian.materialedittext.MaterialEditText) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        );
    // Clears the tags used to locate bound views during mapping.
    this.attachButton.setTag(null);
    this.fromEdit.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.sendButton = (android.widget.ImageView) bindings[2];
    this.sendButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback6 = new ClickHandler(this, 2);
    // sourceId 1 (mCallback5) serves the attach button and sourceId 2 (mCallback6) the send
    // button, as _internalCallbackOnClick expects.
    mCallback5 = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is part of both masks in executeBindings (0xd and 0x8), so one pass sets fromEdit
        // and both listeners.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // The fragment is registered under BindingIds.sendFragment, not BindingIds.fragment; any
      // other id returns false and changes nothing.
      if (BindingIds.sendFragment == variableId) {
        setFragment((com.dorririo.general.ui.send.SendFragment) variable);
      }
      else if (BindingIds.viewModel == variableId) {
        setViewModel((com.dorririo.general.ui.send.SendViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable com.dorririo.general.ui.send.SendFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      // Bit 0x2 is in none of executeBindings' masks, so a new fragment changes no view and is
      // only used when a click arrives.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.sendFragment);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.dorririo.general.ui.send.SendViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 is part of mask 0xd, so a new view model rereads getFrom() and moves the slot 0
      // observer to its LiveData.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeLiveData((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLiveData(LiveData liveData, int fieldId) {
    // Only a BindingIds.all change marks the sender dirty; returning true asks the base class to
    // schedule a rebind.
    if (fieldId == BindingIds.all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so changes made during this pass are kept
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String liveDataGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> liveData = null;
    com.dorririo.general.ui.send.SendViewModel viewModel = this.mViewModel;

        // 0xd is sender (0x1), view model (0x4) and full rebind (0x8). A fragment-only change
        // (0x2) gives 0x2 & 0xd = 0, so nothing is reread.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getFrom()
                    liveData = viewModel.getFrom();
                }
                // A null view model leaves liveData null, and registering null drops any earlier
                // observer on slot 0.
                updateLiveDataRegistration(0, liveData);


                if (liveData != null) {
                    // read viewModel.getFrom().getValue()
                    liveDataGetValue = liveData.getValue();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners hold no data, so they are attached only on a full rebind.
            this.attachButton.setOnClickListener(mCallback5);
            this.sendButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // liveDataGetValue stays null when the view model or its LiveData is missing, and that
            // null is passed to setEditText.
            BindingAdapters.setEditText(this.fromEdit, liveDataGetValue);
        }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
    // sourceId 1 opens the attach menu and 2 sends the mail; each requires a non-null fragment,
    // and other ids are ignored.
    switch(sourceId) {
        case 1: {
            SendFragment fragment = this.mFragment;
            if (fragment != null) {
                fragment.showAttachMenu();
            }
            break;
        }
        case 2: {
            SendFragment fragment = this.mFragment;
            if (fragment != null) {
                fragment.sendMail();
            }
            break;
        }
    }
  }
}
