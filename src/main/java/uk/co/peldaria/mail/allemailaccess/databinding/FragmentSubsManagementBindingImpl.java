/*
 * Binds a fragment layout that has no binding variables or expressions. The constructor maps the
 * root and five child views with ids into a six-slot array and passes them, typed, to the parent
 * class, then schedules one rebind. A single dirty-flag long, guarded by synchronized(this),
 * records pending work, and executeBindings only clears it.
 */
package uk.co.peldaria.mail.allemailaccess.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.ViewIds;

public class FragmentSubsManagementBindingImpl extends FragmentSubsManagementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array; index 0 is the root layout, so the
        // ids use indexes 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.id_icon_first, 1);
        sViewsWithIds.put(ViewIds.id_icon_second, 2);
        sViewsWithIds.put(ViewIds.id_label_third, 3);
        sViewsWithIds.put(ViewIds.id_label_first, 4);
        sViewsWithIds.put(ViewIds.id_label_second, 5);
    }

    public FragmentSubsManagementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSubsManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Labels are passed in the order index 4, 5, then 3, so the third label ends up as the
        // last parent argument.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view after clearing the root layout's own tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used; it keeps hasPendingBindings true until
                // executeBindings resets it to zero.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
