/*
 * Binds one mail list row to a MailMessage. setMail stores the message and marks it dirty;
 * executeBindings reads the sender, date, read state and subject and writes them into the row's
 * views. The read state decides whether attachmentIcon is shown, the sender feeds both the
 * initials circle and the sender text, and the whole message goes to setMailStyle for the sender
 * text. Nothing is observed, so a row changes only when setMail or invalidateAll is called.
 */
package com.dorririo.databinding;

import resources.BindingIds;
import resources.ResourceIds;

import app.mail.model.MailMessage;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daimajia.swipe.SwipeLayout;

import project.aamir.sheikh.circletextview.CircleTextView;

public class MailItemLayoutBindingImpl extends MailItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(ResourceIds.contentLayout, 6);
        sViewsWithIds.put(ResourceIds.stateIcon, 7);
        sViewsWithIds.put(ResourceIds.rootLayout, 8);
    }

    public MailItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has nine slots: 0 to 5 are the bound views, with the SwipeLayout at 0 as the
        // row root, and 6 to 8 are the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MailItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields; the views that follow must match the parameter order of the base
        // class constructor.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[2]
            , (CircleTextView) bindings[1]
            , (LinearLayout) bindings[6]
            , (ConstraintLayout) bindings[8]
            , (SwipeLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.attachmentIcon.setTag(null);
        this.avatarText.setTag(null);
        this.swipeLayout.setTag(null);
        this.subjectText.setTag(null);
        this.dateText.setTag(null);
        this.senderText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the full-rebind bit; executeBindings tests only the mask 0x3, so this
                // and setMail lead to the same work.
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
        // Any other id returns false, and a value that is not a MailMessage fails at the cast.
        if (BindingIds.mail == variableId) {
            setMail((MailMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMail(@Nullable MailMessage Mail) {
        this.mMail = Mail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.mail);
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
        java.lang.String mailSubject = null;
        java.lang.String mailSender = null;
        // A null mail leaves every read at its default: null strings and mailIsRead false.
        MailMessage mail = mMail;
        boolean mailIsRead = false;
        java.lang.String mailDate = null;
        int androidxDatabindingViewDataBindingSafeUnboxMailIsReadViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (mail != null) {
                    // read mail.sender
                    mailSender = mail.getSender();
                    // read mail.date
                    mailDate = mail.getDate();
                    // read mail.read
                    mailIsRead = mail.isRead();
                    // read mail.subject
                    mailSubject = mail.getSubject();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(mail.isRead)?View.GONE:View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxMailIsReadViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(mailIsRead)?View.GONE:View.VISIBLE;
            if((dirtyFlags & 0x3L) != 0) {
                if(mailIsRead) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.attachmentIcon.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMailIsReadViewGONEViewVISIBLE);
            // The same sender string feeds both the initials circle and, below, the sender text.
            adapters.BindingAdapters.setInitials(this.avatarText, mailSender);
            TextViewBindingAdapter.setText(this.subjectText, mailSubject);
            adapters.BindingAdapters.setDate(this.dateText, mailDate);
            // setMailStyle receives the whole message, which may be null, and runs before the
            // sender text is set on the same view.
            adapters.BindingAdapters.setMailStyle(this.senderText, mail);
            TextViewBindingAdapter.setText(this.senderText, mailSender);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
