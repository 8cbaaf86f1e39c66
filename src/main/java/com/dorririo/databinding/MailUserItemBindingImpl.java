/*
 * Fills the mail user item layout from a UserAccount: the user name goes to the initials view and
 * the name text, and the icon path goes to the photo image. Nothing in the item is observed, so
 * the views change only when setItem is called or the binding is invalidated. Both set a dirty bit
 * and request a rebind, and executeBindings reads the item once per pass.
 */
package com.dorririo.databinding;

import ids.BindingIds;
import ids.ResourceIds;

import app.account.model.UserAccount;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapters.BindingAdapters;

import project.aamir.sheikh.circletextview.CircleTextView;

public class MailUserItemBindingImpl extends MailUserItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // runtime flag
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        // avatarImage is found by its resource id and stored at index 4; the other views are found
        // by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.avatarImage, 4);
    }

    public MailUserItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MailUserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange returns false. Index 4 is avatarImage, 1
        // the initials, 2 the photo and 3 the name; avatarImage has no tag cleared and gets no
        // value in executeBindings.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (CircleTextView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );
        // views
        initialsView.setTag(null);
        photoImage.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        nameText.setTag(null);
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
        UserAccount item = this.mItem;
        String userIconPath = null;
        String userName = null;
        // Mask 3 is bit 1 from setItem plus bit 2 from invalidateAll; all three views depend on
        // the same item, so the same mask serves every block.
        if ((dirtyFlags & 3) != 0) {
            // A null item leaves both strings null, and they are still passed on, so the views are
            // handed nulls rather than skipped.
            if (item != null) {
                userIconPath = item.getUserIconPath();
                userName = item.getUserName();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setInitials(this.initialsView, userName);
            BindingAdapters.loadImage(this.photoImage, userIconPath);
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.nameText, userName);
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
            // Bit 2 alone passes the mask 3 test, so the whole item is read again.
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
        if (BindingIds.item == variableId) {
            setItem((UserAccount) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable UserAccount item) {
        // Bit 1 marks the item as changed; a second call before the rebind runs only ORs the same
        // bit again, so the views show the last item set.
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

}
