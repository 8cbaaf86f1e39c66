/*
 * Binds one attachment row to an AttachmentInfo. setAttachment stores the attachment and sets bit
 * 0x1; executeBindings then reads whether it can be downloaded, its size, its file type and its
 * file name, and writes the check icon, the file type icon and two text views. No LiveData or
 * observable field is tracked, so a row updates only when setAttachment is called again or the
 * whole binding is invalidated.
 */
package com.dorririo.databinding;

import resources.BindingIds;
import resources.CategoryKeys;

import app.mail.model.AttachmentInfo;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorririo.general.model.FileType;

public class MailItemAttachmentBindingImpl extends MailItemAttachmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public MailItemAttachmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: the root layout, the type icon, two text views and the check
        // icon; no id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MailItemAttachmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observed fields, which is why onFieldChange has
        // no cases.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            );
        this.checkIcon.setTag(null);
        this.typeIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; executeBindings tests only the mask 0x3, so this has
                // the same effect as setting a new attachment.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, and a value that is not an AttachmentInfo fails at the cast.
        if (BindingIds.attachment == variableId) {
            setAttachment((AttachmentInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAttachment(@Nullable AttachmentInfo Attachment) {
        this.mAttachment = Attachment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.attachment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String attachmentSize = null;
        // With a null attachment every read is skipped, so both texts get null, the type icon gets
        // 0 and the unchecked icon is shown.
        AttachmentInfo attachment = mAttachment;
        java.lang.String attachmentFileName = null;
        Drawable checkIconDrawable = null;
        int attachmentFileTypeGetIcon = 0;
        FileType attachmentFileType = null;
        boolean attachmentIsDownloadable = false;

        if ((dirtyFlags & 0x3L) != 0) {

                if (attachment != null) {
                    // read attachment.isDownloadable
                    attachmentIsDownloadable = attachment.getDownloadable();
                    // read attachment.size
                    attachmentSize = attachment.getSize();
                    // read attachment.fileType
                    attachmentFileType = attachment.getFileType();
                    // read attachment.fileName
                    attachmentFileName = attachment.getFileName();
                }

            if((dirtyFlags & 0x3L) != 0) {
                if(attachmentIsDownloadable) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // The downloadable flag picks between the checked and the unchecked icon key, and
                // the drawable is loaded with the check icon's own context.
                checkIconDrawable = compat.DrawableLoader.getDrawable(checkIcon.getContext(), attachmentIsDownloadable ? CategoryKeys.checkedIcon : CategoryKeys.uncheckedIcon);

                if (attachmentFileType != null) {
                    // read attachment.fileType.getIcon()
                    attachmentFileTypeGetIcon = attachmentFileType.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.checkIcon, checkIconDrawable);
            // setImage receives the icon value of the file type, or 0 when the file type is null.
            adapters.BindingAdapters.setImage(this.typeIcon, attachmentFileTypeGetIcon);
            TextViewBindingAdapter.setText(this.mboundView2, attachmentFileName);
            TextViewBindingAdapter.setText(this.mboundView3, attachmentSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
