/*
 * Maps this module's three data-binding layouts to their generated binding classes. A static table
 * turns each R.layout id into a small local constant. getDataBinder then checks that the view's
 * tag names that exact layout before it builds the binding. Base-adapter mappings are pulled in as
 * a dependency.
 */
package com.talroza.apero.languageopen;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityLanguageFirstOpenBindingImpl;
import unnamed.BindingMapper;
import unnamed.ItemLanguageFirstOpenAppBindingImpl;
import unnamed.LayoutLoadingAdsNativeBindingImpl;

public class DataBinderMapperImpl extends BindingMapper {

  private static final int LAYOUT_ACTIVITYLANGUAGEFIRSTOPEN = 1;

  private static final int LAYOUT_ITEMLANGUAGEFIRSTOPENAPP = 2;

  private static final int LAYOUT_LAYOUTLOADINGADSNATIVE = 3;

  /**
   * Unmapped layout ids read back as 0 from SparseIntArray, which is why lookups test for a value
   * above zero.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_first_open, LAYOUT_ACTIVITYLANGUAGEFIRSTOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language_first_open_app, LAYOUT_ITEMLANGUAGEFIRSTOPENAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_ads_native, LAYOUT_LAYOUTLOADINGADSNATIVE);
  }

  @Override
  public List<BindingMapper> collectDependencies() {
    // Supplies the base-adapters mapper, so bindings from that library can also be found.
    ArrayList<BindingMapper> result = new ArrayList<BindingMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Generated layouts carry a tag on their root, so an untagged view cannot belong to any
      // layout mapped here.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLANGUAGEFIRSTOPEN: {
          // The tag must name this exact layout with the _0 suffix. A view from any other layout
          // that reaches this case gets an IllegalArgumentException rather than a wrong binding.
          if("layout/activity_language_first_open_0".equals(tag)) {
            return new ActivityLanguageFirstOpenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language_first_open is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGEFIRSTOPENAPP: {
          if("layout/item_language_first_open_app_0".equals(tag)) {
            return new ItemLanguageFirstOpenAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language_first_open_app is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLOADINGADSNATIVE: {
          if("layout/layout_loading_ads_native_0".equals(tag)) {
            return new LayoutLoadingAdsNativeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading_ads_native is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null rather than throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a mapped layout the method returns null once the tag check
      // passes. An untagged first view still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
}
