/*
 * Connects this module's layout resources to their binding classes for the Android data binding
 * library. A layout resource id is first turned into a dense internal index through
 * INTERNAL_LAYOUT_ID_LOOKUP. That index picks a switch branch, which checks the root view's tag
 * before building the one binding class it allows. InnerLayoutIdLookup runs the reverse path from
 * tag string to resource id, and InnerBrLookup turns binding-variable ids into names. All tables
 * are static, filled once when the class loads and only read afterwards, while collectDependencies
 * hands back mappers from other packages alongside this one.
 */
package com.obrirel.lekang;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrirel.lekang.databinding.ActivityBindPhoneBindingImpl;
import com.obrirel.lekang.databinding.ActivityCouponBindingImpl;
import com.obrirel.lekang.databinding.ActivityGoodsEstimateBindingImpl;
import com.obrirel.lekang.databinding.ActivityInvoiceDetailBindingImpl;
import com.obrirel.lekang.databinding.ActivityMainBannerRecommendBindingImpl;
import com.obrirel.lekang.databinding.ActivityMainBindingImpl;
import com.obrirel.lekang.databinding.ActivityMainSearchBindingImpl;
import com.obrirel.lekang.databinding.ActivityMainSearchResultBindingImpl;
import com.obrirel.lekang.databinding.ActivityMyAddressAddBindingImpl;
import com.obrirel.lekang.databinding.ActivityMyAddressListBindingImpl;
import com.obrirel.lekang.databinding.ActivityMyOrdersDetailApplySalesBindingImpl;
import com.obrirel.lekang.databinding.ActivityMyOrdersDetailBindingImpl;
import com.obrirel.lekang.databinding.ActivityMyOrdersEstimateBindingImpl;
import com.obrirel.lekang.databinding.ActivityPdfBindingImpl;
import com.obrirel.lekang.databinding.ActivitySystemSettingBindingImpl;
import com.obrirel.lekang.databinding.ActivityUserInfoBindingImpl;
import com.obrirel.lekang.databinding.FragmentCartBindingImpl;
import com.obrirel.lekang.databinding.FragmentCategoryBindingImpl;
import com.obrirel.lekang.databinding.FragmentHomeBindingImpl;
import com.obrirel.lekang.databinding.FragmentPersonalCenterBindingImpl;
import com.obrirel.lekang.databinding.FragmentStallBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description DataBinder 映射类
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout indexes run densely from 1 to 21, and 0 is never used because
   * SparseIntArray.get returns 0 for a missing key, which getDataBinder reads as "not a layout of
   * this module". Adding a layout takes four matching edits: the next free number here, a put in
   * the static block below, a switch case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYBINDPHONE = 1;

  private static final int LAYOUT_ACTIVITYCOUPON = 2;

  private static final int LAYOUT_ACTIVITYGOODSESTIMATE = 3;

  private static final int LAYOUT_ACTIVITYINVOICEDETAIL = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYMAINBANNERRECOMMEND = 6;

  private static final int LAYOUT_ACTIVITYMAINSEARCH = 7;

  private static final int LAYOUT_ACTIVITYMAINSEARCHRESULT = 8;

  private static final int LAYOUT_ACTIVITYMYADDRESSADD = 9;

  private static final int LAYOUT_ACTIVITYMYADDRESSLIST = 10;

  private static final int LAYOUT_ACTIVITYMYORDERSDETAIL = 11;

  private static final int LAYOUT_ACTIVITYMYORDERSDETAILAPPLYSALES = 12;

  private static final int LAYOUT_ACTIVITYMYORDERSESTIMATE = 13;

  private static final int LAYOUT_ACTIVITYPDF = 14;

  private static final int LAYOUT_ACTIVITYSYSTEMSETTING = 15;

  private static final int LAYOUT_ACTIVITYUSERINFO = 16;

  private static final int LAYOUT_FRAGMENTCART = 17;

  private static final int LAYOUT_FRAGMENTCATEGORY = 18;

  private static final int LAYOUT_FRAGMENTHOME = 19;

  private static final int LAYOUT_FRAGMENTPERSONALCENTER = 20;

  private static final int LAYOUT_FRAGMENTSTALL = 21;

  /**
   * Maps R.layout resource ids to the indexes above, sized for exactly the 21 entries put in the
   * static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Filled once at class load; for example R.layout.fragment_home is stored with value 19, so a
    // later lookup of that resource id lands in the LAYOUT_FRAGMENTHOME case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon, LAYOUT_ACTIVITYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_estimate, LAYOUT_ACTIVITYGOODSESTIMATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invoice_detail, LAYOUT_ACTIVITYINVOICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_banner_recommend, LAYOUT_ACTIVITYMAINBANNERRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_search, LAYOUT_ACTIVITYMAINSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_search_result, LAYOUT_ACTIVITYMAINSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_address_add, LAYOUT_ACTIVITYMYADDRESSADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_address_list, LAYOUT_ACTIVITYMYADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_orders_detail, LAYOUT_ACTIVITYMYORDERSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_orders_detail_apply_sales, LAYOUT_ACTIVITYMYORDERSDETAILAPPLYSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_orders_estimate, LAYOUT_ACTIVITYMYORDERSESTIMATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf, LAYOUT_ACTIVITYPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_setting, LAYOUT_ACTIVITYSYSTEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_center, LAYOUT_FRAGMENTPERSONALCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stall, LAYOUT_FRAGMENTSTALL);
  }

  /**
   * Builds the binding for a single-root layout: null when the resource id is not registered here,
   * an exception when the view has no tag or the wrong tag, and otherwise a new binding object on
   * every call, with nothing cached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only indexes 1 to 21 pass; everything else skips to the null return at the end.
    if(localizedLayoutId > 0) {
      // The tag is read once before the switch, so a missing tag fails the same way for every
      // layout, as a RuntimeException rather than the IllegalArgumentException used for a wrong
      // tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout path with suffix _0. Trace: index 14 with
      // tag layout/activity_pdf_0 returns an ActivityPdfBindingImpl, while index 14 with tag
      // layout/activity_main_0 throws an IllegalArgumentException naming activity_pdf.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBINDPHONE: {
          // The literal sits on the left of equals, so a tag that is not a String, such as an
          // Integer, just fails the match and reaches the throw with no cast error.
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          // Every case ends in a return or a throw, so no case falls into the next, and the
          // message carries the received tag to show what was actually attached.
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPON: {
          if ("layout/activity_coupon_0".equals(tag)) {
            return new ActivityCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSESTIMATE: {
          if ("layout/activity_goods_estimate_0".equals(tag)) {
            return new ActivityGoodsEstimateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_estimate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVOICEDETAIL: {
          if ("layout/activity_invoice_detail_0".equals(tag)) {
            return new ActivityInvoiceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invoice_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINBANNERRECOMMEND: {
          if ("layout/activity_main_banner_recommend_0".equals(tag)) {
            return new ActivityMainBannerRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_banner_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINSEARCH: {
          if ("layout/activity_main_search_0".equals(tag)) {
            return new ActivityMainSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINSEARCHRESULT: {
          if ("layout/activity_main_search_result_0".equals(tag)) {
            return new ActivityMainSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYADDRESSADD: {
          if ("layout/activity_my_address_add_0".equals(tag)) {
            return new ActivityMyAddressAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_address_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYADDRESSLIST: {
          if ("layout/activity_my_address_list_0".equals(tag)) {
            return new ActivityMyAddressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_address_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYORDERSDETAIL: {
          if ("layout/activity_my_orders_detail_0".equals(tag)) {
            return new ActivityMyOrdersDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_orders_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYORDERSDETAILAPPLYSALES: {
          if ("layout/activity_my_orders_detail_apply_sales_0".equals(tag)) {
            return new ActivityMyOrdersDetailApplySalesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_orders_detail_apply_sales is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYORDERSESTIMATE: {
          if ("layout/activity_my_orders_estimate_0".equals(tag)) {
            return new ActivityMyOrdersEstimateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_orders_estimate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDF: {
          if ("layout/activity_pdf_0".equals(tag)) {
            return new ActivityPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMSETTING: {
          if ("layout/activity_system_setting_0".equals(tag)) {
            return new ActivitySystemSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        // Fragment layouts follow the same tag rule as activity layouts; nothing in this mapper
        // treats them differently.
        case  LAYOUT_FRAGMENTCART: {
          if ("layout/fragment_cart_0".equals(tag)) {
            return new FragmentCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALCENTER: {
          if ("layout/fragment_personal_center_0".equals(tag)) {
            return new FragmentPersonalCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTALL: {
          if ("layout/fragment_stall_0".equals(tag)) {
            return new FragmentStallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_stall is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unregistered resource ids, since every index from 1 to 21 has a case that
    // returns or throws.
    return null;
  }

  /**
   * Multi-root variant: it returns null for a null or empty array and for unknown layouts, and for
   * a known layout it checks only that the first view carries a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check comes first so that views[0] below can never be out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this mapper has a multi-root case, so even after the tag check passes this
    // method returns null for every input.
    return null;
  }

  /**
   * Turns a tag string back into a resource id, with 0 both for null and for an unknown tag:
   * layout/fragment_stall_0 gives R.layout.fragment_stall, while layout/other_0 gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null goes straight to 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // Unboxing a missing entry would throw a NullPointerException, so the absent case is turned
    // into 0 before the int is returned.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding-variable id: 0 gives _all, and any other id gives null because
   * SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list of seven new mapper instances on every call, one per dependency package,
   * in a fixed order; the capacity 7 matches the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dalsalix.base.DataBinderMapperImpl());
    result.add(new com.dalsalix.common.DataBinderMapperImpl());
    result.add(new com.dalsalix.network.DataBinderMapperImpl());
    result.add(new com.dalsalix.web_view.DataBinderMapperImpl());
    result.add(new com.obrirel.module_user.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table from binding-variable id to name, read by convertBrIdToString; it holds only id
   * 0.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor blocks instances, so the class serves only to carry its static sKeys
     * table.
     */
    private InnerBrLookup() {}
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP for the same 21 layouts. Its keys have to match the tag
   * strings tested in getDataBinder character for character, or getLayoutId and getDataBinder
   * would disagree about a layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each key is the layout path plus _0, the same form the switch in getDataBinder expects on
      // the view tag.
      sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
      sKeys.put("layout/activity_coupon_0", R.layout.activity_coupon);
      sKeys.put("layout/activity_goods_estimate_0", R.layout.activity_goods_estimate);
      sKeys.put("layout/activity_invoice_detail_0", R.layout.activity_invoice_detail);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_main_banner_recommend_0", R.layout.activity_main_banner_recommend);
      sKeys.put("layout/activity_main_search_0", R.layout.activity_main_search);
      sKeys.put("layout/activity_main_search_result_0", R.layout.activity_main_search_result);
      sKeys.put("layout/activity_my_address_add_0", R.layout.activity_my_address_add);
      sKeys.put("layout/activity_my_address_list_0", R.layout.activity_my_address_list);
      sKeys.put("layout/activity_my_orders_detail_0", R.layout.activity_my_orders_detail);
      sKeys.put("layout/activity_my_orders_detail_apply_sales_0", R.layout.activity_my_orders_detail_apply_sales);
      sKeys.put("layout/activity_my_orders_estimate_0", R.layout.activity_my_orders_estimate);
      sKeys.put("layout/activity_pdf_0", R.layout.activity_pdf);
      sKeys.put("layout/activity_system_setting_0", R.layout.activity_system_setting);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/fragment_cart_0", R.layout.fragment_cart);
      sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_personal_center_0", R.layout.fragment_personal_center);
      sKeys.put("layout/fragment_stall_0", R.layout.fragment_stall);
    }

    private InnerLayoutIdLookup() {}
  }
}
