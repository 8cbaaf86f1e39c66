/*
 * Declares the views and the UserAccount item of the mail user item layout, and the static ways to
 * get such a binding: inflate builds the view tree from LayoutIds.mail_user_item, while bind
 * attaches to a view that already holds that layout. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and pass it to the deprecated overloads that take one.
 * Subclasses supply setItem and the work of moving mItem into the views.
 */
package com.dorririo.databinding;

import ids.LayoutIds;

import app.account.model.UserAccount;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import project.aamir.sheikh.circletextview.CircleTextView;

public abstract class MailUserItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final CircleTextView initialsView;
    @NonNull
    public final ImageView photoImage;
    @NonNull
    public final TextView nameText;

    /**
     * Written by setItem in the subclass and read when the bindings are executed.
     */
    protected UserAccount mItem;

    protected MailUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImage,
            CircleTextView initialsView, ImageView photoImage, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.initialsView = initialsView;
        this.photoImage = photoImage;
        this.nameText = nameText;
    }

    @NonNull
    public static MailUserItemBinding inflate(@NonNull LayoutInflater inflater){
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MailUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach: the caller adds the returned root to a view tree itself, and
        // its layout parameters are not resolved against a parent.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.mail_user_item, null, false, bindingComponent);
    }

    @NonNull
    public static MailUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MailUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true the root is added to parent at once; with false, parent only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.mail_user_item, parent, attachToParent, bindingComponent);
    }

    public static MailUserItemBinding bind(@NonNull View view){
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MailUserItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from this layout.
        return (MailUserItemBinding)ViewDataBinding.bind(bindingComponent, view, LayoutIds.mail_user_item);
    }

    public abstract void setItem(@Nullable UserAccount item);
}
