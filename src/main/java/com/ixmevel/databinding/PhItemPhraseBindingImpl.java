package com.ixmevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of ph_item_phrase: the layout declares no variables, so the adapters set the row's
 * texts and icons themselves.
 */
public class PhItemPhraseBindingImpl extends PhItemPhraseBinding {

  @Nullable private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable private static final SparseIntArray viewsWithIds;

  static {
    includedLayouts = null;
    viewsWithIds = null;
  }

  private long dirtyFlags = -1L;

  public PhItemPhraseBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Index 0 is the root, 1 the icon, 2 the phrase text and 3 the translation text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
  }
  private PhItemPhraseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);

    ((View) bindings[0]).setTag(null);
    this.icon.setTag(null);
    this.phraseText.setTag(null);
    this.translationText.setTag(null);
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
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
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}
