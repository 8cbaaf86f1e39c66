/*
 * Declares the binding for a mail list item. Static inflate and bind factories link
 * LayoutIds.mailItemLayout to a binding instance. The constructor stores nine views that callers
 * can use directly, such as the swipe layout, the sender, subject and date texts, and the avatar.
 * The current MailMessage is kept in mMail, and MailItemLayoutBindingImpl implements setMail and
 * fills the views from it.
 */
package com.dorririo.databinding;

import resources.LayoutIds;

import app.mail.model.MailMessage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;

import project.aamir.sheikh.circletextview.CircleTextView;

public abstract class MailItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public static MailItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the deprecated overload below takes one
        // explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MailItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MailItemLayoutBinding>inflateInternal(inflater, LayoutIds.mailItemLayout, root, attachToRoot, component);
    }

    @NonNull
    public static MailItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MailItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and not attached, so the caller must place the returned root view.
        return ViewDataBinding.<MailItemLayoutBinding>inflateInternal(inflater, LayoutIds.mailItemLayout, null, false, component);
    }

    public static MailItemLayoutBinding bind(@NonNull View view) {
        // Wraps an item view that is already inflated, for example one being reused, instead of
        // inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MailItemLayoutBinding bind(View view, Object component) {
        return (MailItemLayoutBinding)bind(component, view, LayoutIds.mailItemLayout);
    }

    /**
     * Views arrive in a fixed order that the subclass takes from its mapped array. Swapping
     * arguments of the same type, such as the three TextViews, would bind texts to the wrong
     * views.
     */
    protected MailItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView stateIcon, ImageView attachmentIcon
        , CircleTextView avatarText, LinearLayout contentLayout
        , ConstraintLayout rootLayout, SwipeLayout swipeLayout
        , TextView subjectText, TextView dateText, TextView senderText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateIcon = stateIcon;
        this.attachmentIcon = attachmentIcon;
        this.avatarText = avatarText;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.swipeLayout = swipeLayout;
        this.subjectText = subjectText;
        this.dateText = dateText;
        this.senderText = senderText;
    }

    /**
     * The subclass stores the message, marks it dirty and requests a rebind.
     */
    public abstract void setMail(@Nullable MailMessage Mail);

    /**
     * May be null; the subclass then clears the texts and shows attachmentIcon.
     */
    @Nullable
    protected MailMessage mMail;
    @NonNull
    public final ImageView stateIcon;
    @NonNull
    public final ImageView attachmentIcon;
    @NonNull
    public final CircleTextView avatarText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SwipeLayout swipeLayout;
    @NonNull
    public final TextView subjectText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView senderText;
}
