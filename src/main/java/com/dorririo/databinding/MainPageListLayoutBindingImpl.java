/*
 * Maps the main page list layout's views into the binding and otherwise does no binding work. All
 * four child views are found by resource id, and the root ConstraintLayout takes slot 0. The dirty
 * flag exists only so that hasPendingBindings reports the first pending pass until executeBindings
 * clears it.
 */
package com.dorririo.databinding;

import ids.ResourceIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.gms.common.SignInButton;

public class MainPageListLayoutBindingImpl extends MainPageListLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // runtime flag
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots: 1 sign-in button, 2 back button, 3 menu button, 4 content layout. The constructor
        // reads them by these indices, so keep both in step.
        sViewsWithIds.put(ResourceIds.signInButton, 1);
        sViewsWithIds.put(ResourceIds.backButton, 2);
        sViewsWithIds.put(ResourceIds.menuButton, 3);
        sViewsWithIds.put(ResourceIds.contentLayout, 4);
    }

    public MainPageListLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MainPageListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (SignInButton) bindings[1]
                , (LinearLayout) bindings[4]
                , (ImageButton) bindings[2]
                , (ImageButton) bindings[3]
        );
        // views
        rootLayout = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the four id-mapped children are left as inflated.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // nothing is bound in this layout; only clear the pending flags
        synchronized (this) {
            this.dirtyFlags = 0;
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
            // 1 is the only flag bit in use. It marks the pending pass that executeBindings
            // clears.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables. variableId and variable are ignored, and true is
        // returned for every id.
        boolean variableSet = true;
        return variableSet;
    }
}
