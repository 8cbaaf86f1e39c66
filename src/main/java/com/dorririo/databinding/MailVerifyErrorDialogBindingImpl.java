/*
 * Wires the dismiss text of the verify error dialog to close the dialog held as the binding's
 * model. The click listener is a ClickHandler that calls back into _internalCallbackOnClick with
 * source id 1. The listener is set on the dismiss text only when invalidateAll's bit is pending,
 * and each click reads the current mDialogModel, so a new model takes effect without a rebind.
 */
package com.dorririo.databinding;

import ids.BindingIds;
import ids.ResourceIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.DialogFragment;

import callback.ClickHandler;

import dialog.VerifyErrorModel;

public class MailVerifyErrorDialogBindingImpl extends MailVerifyErrorDialogBinding implements ClickHandler.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener dismissListener;
    // runtime flag
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // contentView is found by resource id at index 2, while dismissText at index 1 and the
        // root at index 0 are found by tag.
        sViewsWithIds.put(ResourceIds.contentView, 2);
    }

    public MailVerifyErrorDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MailVerifyErrorDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (View) bindings[2]
        );
        // Created before invalidateAll so the first executeBindings can attach it; 1 is the source
        // id passed back on each click.
        dismissListener = new ClickHandler(this, 1);
        // views
        dismissText.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @SuppressWarnings({"unchecked", "StringConcatenationInLoop"})
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2, set by invalidateAll, attaches the listener; bit 1 from setDialogModel is
        // not in the mask because the click reads the model when it happens.
        if ((dirtyFlags & 2) != 0) {
            // data bind dismissText view binder
            this.dismissText.setOnClickListener(this.dismissListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.dialogModel == variableId) {
            setDialogModel((VerifyErrorModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialogModel(@Nullable VerifyErrorModel dialogModel) {
        this.mDialogModel = dialogModel;
        synchronized (this) {
            // Bit 1 still counts as pending work, so hasPendingBindings returns true until the
            // next pass clears it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.dialogModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View triggerView) {
        // The assignment compiles only because VerifyErrorModel is a DialogFragment, so the model
        // is the dialog itself; a null model makes the click do nothing.
        DialogFragment dialogModel = this.mDialogModel;

        if ((dialogModel) != (null)) {
            // Dismisses even after the fragment's state has been saved, where a plain dismiss
            // would throw.
            dialogModel.dismissAllowingStateLoss();
        }
    }
}
