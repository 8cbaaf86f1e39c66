/*
 * Supplies the concrete data binding for the subscription list row. It fills a six-slot array with
 * the root and five children with ids, hands them to the parent constructor in its parameter
 * order, and then requests one binding pass that does no work. No variables or observed fields
 * exist here, so mDirtyFlags only records whether that pass is still pending.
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

public class ItemSubsBindingImpl extends ItemSubsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child's view id to its slot in the mapBindings array; slot 0 is the root, so
        // the children take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.id_subs_icon_second, 1);
        sViewsWithIds.put(ViewIds.id_icon_third, 2);
        sViewsWithIds.put(ViewIds.id_icon_first, 3);
        sViewsWithIds.put(ViewIds.id_subs_detail_text, 4);
        sViewsWithIds.put(ViewIds.id_subs_title_text, 5);
    }

    public ItemSubsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are the root plus the five mapped ids; the count must grow with the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSubsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 3 (ViewIds.id_icon_first) becomes
        // iconFirst, slot 1 becomes iconSecond, slot 2 becomes iconThird, slot 5 becomes titleText
        // and slot 4 becomes detailText.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Clears the root layout's tag; setRootTag then records this binding on the root view so
        // it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1L and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag updates are synchronized on the binding, because a rebind request and
                // executeBindings may run on different threads.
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
        // Every variableId is accepted without being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing to observe, so no field change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only effect, and it makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
