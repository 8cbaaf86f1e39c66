package com.ixmevel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixmevel.databinding.PhItemCategoryBindingImpl;
import com.ixmevel.databinding.PhItemCountryBindingImpl;
import com.ixmevel.databinding.PhItemPhraseBindingImpl;

import java.util.HashMap;

import resources.LayoutRes;

/**
 * Maps this module's data-binding layouts (the category, country and phrase rows) to their binding
 * classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_PHITEMCATEGORY = 1;

  private static final int LAYOUT_PHITEMCOUNTRY = 2;

  private static final int LAYOUT_PHITEMPHRASE = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.ph_item_category, LAYOUT_PHITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.ph_item_country, LAYOUT_PHITEMCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutRes.ph_item_phrase, LAYOUT_PHITEMPHRASE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PHITEMCATEGORY: {
          if("layout/ph_item_category_0".equals(tag)) {
            return new PhItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ph_item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_PHITEMCOUNTRY: {
          if("layout/ph_item_country_0".equals(tag)) {
            return new PhItemCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ph_item_country is invalid. Received: " + tag);
        }
        case  LAYOUT_PHITEMPHRASE: {
          if("layout/ph_item_phrase_0".equals(tag)) {
            return new PhItemPhraseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ph_item_phrase is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIdByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BindingNameMap.bindingNames.get(localId);
  }

  private abstract static class LayoutIdMap {

    static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(3);

    static {
      layoutIdByName.put("layout/ph_item_category_0", LayoutRes.ph_item_category);
      layoutIdByName.put("layout/ph_item_country_0", LayoutRes.ph_item_country);
      layoutIdByName.put("layout/ph_item_phrase_0", LayoutRes.ph_item_phrase);
    }
  }

  private abstract static class BindingNameMap {

    static final SparseArray<String> bindingNames = new SparseArray<String>(2);

    static {
      bindingNames.put(0, "_all");
      bindingNames.put(1, "country");
    }
  }
}
