/*
 * Maps data-binding layout ids and view tags to generated binding classes for the
 * fragment_subs_management and item_subs layouts. A layout id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local constant. The view's tag must then equal that layout's
 * exact tag string before a binding is created. getLayoutId does the reverse, from tag to layout
 * id, through LayoutIdMap. convertBrIdToString names binding variable ids through BindingNameMap,
 * and collectDependencies supplies the mappers of the bound libraries.
 */
package uk.co.peldaria.mail.allemailaccess;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import res.LayoutIds;

import uk.co.peldaria.mail.allemailaccess.databinding.FragmentSubsManagementBindingImpl;
import uk.co.peldaria.mail.allemailaccess.databinding.ItemSubsBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_FRAGMENTSUBSMANAGEMENT = 1;

  private static final int LAYOUT_ITEMSUBS = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_subs_management, LAYOUT_FRAGMENTSUBSMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_subs, LAYOUT_ITEMSUBS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int internalId) {
    // SparseIntArray.get returns 0 for an id not added in the static block, so a foreign id falls
    // through to null; LayoutIds.item_subs gives 2 and reaches the LAYOUT_ITEMSUBS case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
    if(localizedLayoutId > 0) {
      // A mapped layout with no tag on its view throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTSUBSMANAGEMENT: {
          // Only this exact tag is accepted; any other tag for a known layout throws rather than
          // binding.
          if("layout/fragment_subs_management_0".equals(tag)) {
            return new FragmentSubsManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subs_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBS: {
          if("layout/item_subs_0".equals(tag)) {
            return new ItemSubsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subs is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int internalId) {
    // Null or empty arrays return early, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
    if(localizedLayoutId > 0) {
      // For a known id this only checks the first view's tag; the method builds no binding and
      // returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorririo.DataBinderMapperImpl());
    result.add(new com.zalvitra.DataBinderMapperImpl());
    result.add(new com.github.lanvotor.DataBinderMapperImpl());
    result.add(new com.welrotro.DataBinderMapperImpl());
    result.add(new com.ixmevel.DataBinderMapperImpl());
    result.add(new com.rate.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int internalId) {
    // SparseArray.get gives null for ids outside 0 to 12.
    String s = BindingNameMap.bindingNames.get(internalId);
    return s;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unregistered tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIdByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private abstract static class LayoutIdMap {

    /**
     * The keys are the exact tags getDataBinder accepts, so this map and the switch above must
     * change together when a layout is added.
     */
    static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(2);

    static {
      layoutIdByName.put("layout/fragment_subs_management_0", LayoutIds.fragment_subs_management);
      layoutIdByName.put("layout/item_subs_0", LayoutIds.item_subs);
    }
  }

  private abstract static class BindingNameMap {

    /**
     * A capacity of 13 matches the ids 0 to 12 put below.
     */
    static final SparseArray<String> bindingNames = new SparseArray<String>(13);

    static {
      bindingNames.put(0, "_all");
      bindingNames.put(1, "activity");
      bindingNames.put(2, "attachment");
      bindingNames.put(3, "c");
      bindingNames.put(4, "callViewModel");
      bindingNames.put(5, "dialog");
      bindingNames.put(6, "frag");
      bindingNames.put(7, "fragment");
      bindingNames.put(8, "mDialog");
      bindingNames.put(9, "mail");
      bindingNames.put(10, "user");
      bindingNames.put(11, "viewModel");
      bindingNames.put(12, "vm");
    }
  }
}
