/*
 * Declares the views and the VerifyErrorModel of the verify error dialog layout, with static
 * inflate and bind calls that all go through ViewDataBinding with
 * LayoutIds.mail_verify_error_dialog. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the subclass implements setDialogModel and the
 * dismiss click.
 */
package com.dorririo.databinding;

import ids.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dialog.VerifyErrorModel;

public abstract class MailVerifyErrorDialogBinding extends ViewDataBinding {

    /**
     * The layout's content area, found by resource id rather than by binding tag.
     */
    @NonNull
    public final View contentView;
    @NonNull
    public final TextView dismissText;

    /**
     * Read when the dismiss text is clicked, not when the bindings are executed.
     */
    protected VerifyErrorModel mDialogModel;

    /**
     * The argument order, dismiss text then content view, is the order in which the subclass
     * passes its bindings array entries.
     */
    protected MailVerifyErrorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dismissText, View contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dismissText = dismissText;
        this.contentView = contentView;
    }

    @NonNull
    public static MailVerifyErrorDialogBinding inflate(@NonNull LayoutInflater inflater){
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MailVerifyErrorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach, so the caller must add the returned root to a view tree.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.mail_verify_error_dialog, null, false, bindingComponent);
    }

    @NonNull
    public static MailVerifyErrorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MailVerifyErrorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true the root is added to parent at once; with false, parent only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.mail_verify_error_dialog, parent, attachToParent, bindingComponent);
    }

    public static MailVerifyErrorDialogBinding bind(@NonNull View view){
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MailVerifyErrorDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MailVerifyErrorDialogBinding)ViewDataBinding.bind(bindingComponent, view, LayoutIds.mail_verify_error_dialog);
    }

    public abstract void setDialogModel(@Nullable VerifyErrorModel dialogModel);
}
