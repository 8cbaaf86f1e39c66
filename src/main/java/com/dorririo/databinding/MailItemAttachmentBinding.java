/*
 * Declares the binding for the mail attachment item. Static inflate and bind factories link the
 * layout id LayoutIds.mailItemAttachment to a binding instance. The class holds the two image
 * views and the current AttachmentInfo, and MailItemAttachmentBindingImpl implements setAttachment
 * and the view writes.
 */
package com.dorririo.databinding;

import resources.LayoutIds;

import app.mail.model.AttachmentInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MailItemAttachmentBinding extends ViewDataBinding {

    @NonNull
    public static MailItemAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the deprecated overloads take an explicit
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MailItemAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MailItemAttachmentBinding>inflateInternal(inflater, LayoutIds.mailItemAttachment, root, attachToRoot, component);
    }

    @NonNull
    public static MailItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MailItemAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<MailItemAttachmentBinding>inflateInternal(inflater, LayoutIds.mailItemAttachment, null, false, component);
    }

    public static MailItemAttachmentBinding bind(@NonNull View view) {
        // bind wraps a view that is already inflated from this layout instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MailItemAttachmentBinding bind(View view, Object component) {
        return (MailItemAttachmentBinding)bind(component, view, LayoutIds.mailItemAttachment);
    }

    protected MailItemAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView checkIcon, ImageView typeIcon) {
        // The subclass passes 0 local fields, since nothing in this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkIcon = checkIcon;
        this.typeIcon = typeIcon;
    }

    public abstract void setAttachment(@Nullable AttachmentInfo Attachment);

    @Nullable
    protected AttachmentInfo mAttachment;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final ImageView typeIcon;
}
