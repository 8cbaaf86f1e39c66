/*
 * Concrete binding for ph_item_category with no variables: its only work is to run
 * BindingAdapters.bindTextFlag on categoryText with true. The constructor maps the two views,
 * clears their tags and calls invalidateAll, which sets the single dirty bit and requests a
 * rebind; executeBindings later reads and clears that bit and applies the adapter, so it runs
 * again only after another invalidateAll.
 */
package com.ixmevel.databinding;

import adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PhItemCategoryBindingImpl extends PhItemCategoryBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable private static final SparseIntArray viewsWithIds;

  static {
    includedLayouts = null;
    viewsWithIds = null;
  }

  /**
   * Bit 0x1 is the only bit used; the initial -1 is replaced by invalidateAll in the constructor.
   */
  private long dirtyFlags = -1L;

  @NonNull private final LinearLayoutCompat container;

  public PhItemCategoryBindingImpl(@NonNull DataBindingComponent bindingComponent,@NonNull View root) {
    // 2 is the count of views mapped from the layout: index 0 is the root container and index 1 is
    // categoryText.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
  }
  private PhItemCategoryBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[1] );

    container = (LinearLayoutCompat) bindings[0];
    // The mapping relies on these tags; they are cleared once the views are found.
    container.setTag(null);
    this.categoryText.setTag(null);
    this.setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }

    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // With no variables there is nothing to store; every id is reported as set.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // No observable fields are watched, matching the 0 passed to the superclass.
    return false;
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
  protected void executeBindings() {
    // Flags are copied and cleared under the lock so a change made during binding sets a fresh bit
    // and triggers another pass instead of being lost.
    long dirtyFlagsLocal = 0;
    synchronized (this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0;
    }
    if ((dirtyFlagsLocal & 0x1L) != 0L) {
        BindingAdapters.bindTextFlag(this.categoryText, true);
    }
  }
  /**
   * flag mapping
   *   flag 0 (0x1L): null
  flag mapping end
   */
}
