package com.zalvitra;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvitra.databinding.CcCallscreenBindingImpl;

import res.CallscreenLayoutIds;

/**
 * Maps this module's data-binding layout, the in-call screen, to its binding class.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {

  private static final int LAYOUT_CCCALLSCREEN = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(CallscreenLayoutIds.ccCallscreen, LAYOUT_CCCALLSCREEN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int internalId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if("layout/cc_callscreen_0".equals(tag)) {
        return new CcCallscreenBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for cc_callscreen is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/cc_callscreen_0".equals(tag) ? CallscreenLayoutIds.ccCallscreen : 0;
  }
}
