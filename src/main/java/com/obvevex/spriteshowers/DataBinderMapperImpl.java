/*
 * Turns an inflated layout's view into its binding object for androidx data binding, using two
 * fixed tables filled when each class loads. INTERNAL_LAYOUT_ID_LOOKUP maps each of the 29 known
 * layout ids to a local code from 1 to 29. InnerLayoutIdLookup.sKeys maps each tag string of the
 * form "layout/<name>_0" back to that layout id, which getLayoutId reads. getDataBinder takes a
 * layout id, turns it into its local code, checks that the view's tag is the exact string for that
 * layout and builds the matching binding class. Adding a layout takes a new constant, an entry in
 * both tables and a switch case, all spelled alike.
 */
package com.obvevex.spriteshowers;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ButtonBarBindingImpl;
import app.databinding.CardItemBinding;
import app.databinding.CategoryPickerBinding;
import app.databinding.ContactUsBinding;
import app.databinding.DualImageBinding;
import app.databinding.FilterBinding;
import app.databinding.FilterDialogBindingImpl;
import app.databinding.FrameContainerBinding;
import app.databinding.HelpInfoBindingImpl;
import app.databinding.LineItemBinding;
import app.databinding.MainActivityBinding;
import app.databinding.MapFragmentBinding;
import app.databinding.OnboardingBindingImpl;
import app.databinding.OrderItemBinding;
import app.databinding.PdfViewerBinding;
import app.databinding.PhotoPreviewItemBinding;
import app.databinding.ProductActionBinding;
import app.databinding.ProductDetailsBinding;
import app.databinding.ProductTitleBindingImpl;
import app.databinding.RecyclerListBinding;
import app.databinding.StoreBindingImpl;
import app.databinding.StoreListBinding;
import app.databinding.StoreProductsBinding;
import app.databinding.SummaryBinding;
import app.databinding.TextCardBinding;
import app.databinding.TextItemBindingImpl;
import app.databinding.ToolbarFormBinding;
import app.databinding.ViewPagerBinding;
import app.databinding.WarrantyRegistrationBindingImpl;

/**
 * Has no instance fields; every lookup reads the two static tables, so one instance can serve any
 * number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout this mapper does not know. Each constant is only a switch
   * label and must stay unique.
   */
  private static final int LAYOUT_ACTIVITYCONTACTUS = 1;

  private static final int LAYOUT_ACTIVITYFILTER = 2;

  private static final int LAYOUT_ACTIVITYFILTERADDED = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYMESSAGESENT = 5;

  private static final int LAYOUT_ACTIVITYORDERFILTERS = 6;

  private static final int LAYOUT_ACTIVITYPDFVIEWER = 7;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAILS = 8;

  private static final int LAYOUT_ACTIVITYPRODUCTTYPE = 9;

  private static final int LAYOUT_ACTIVITYREGISTRATIONCOMPLETE = 10;

  private static final int LAYOUT_ACTIVITYSEARCHRESULTS = 11;

  private static final int LAYOUT_ACTIVITYSELECTPRODUCT = 12;

  private static final int LAYOUT_ACTIVITYSELECTSTORE = 13;

  private static final int LAYOUT_ACTIVITYSPLASH = 14;

  private static final int LAYOUT_ACTIVITYWARRANTYREGISTRATION = 15;

  private static final int LAYOUT_APPTOOLBAR = 16;

  private static final int LAYOUT_FRAGMENTCONTACT = 17;

  private static final int LAYOUT_FRAGMENTHELPINFO = 18;

  private static final int LAYOUT_FRAGMENTMYFILTERS = 19;

  private static final int LAYOUT_FRAGMENTMYFILTERSITEM = 20;

  private static final int LAYOUT_FRAGMENTPHOTOPREVIEW = 21;

  private static final int LAYOUT_FRAGMENTPRODUCTS = 22;

  private static final int LAYOUT_ITEMADDRESS = 23;

  private static final int LAYOUT_ITEMPHOTOPREVIEW = 24;

  private static final int LAYOUT_ITEMPRODUCTGRID = 25;

  private static final int LAYOUT_ITEMPRODUCTHEADER = 26;

  private static final int LAYOUT_ITEMPRODUCTTYPE = 27;

  private static final int LAYOUT_ITEMSELECTPRODUCTHEADER = 28;

  private static final int LAYOUT_ITEMSTOREIMAGE = 29;

  /**
   * Keyed by layout id and valued by local code; the capacity of 29 matches the entries put below,
   * and the array grows if more are added.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Runs once when the class loads, before any method can read the table. Putting the same
    // layout id twice keeps only the last code, since SparseIntArray.put replaces an existing key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter_added, LAYOUT_ACTIVITYFILTERADDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_sent, LAYOUT_ACTIVITYMESSAGESENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_filters, LAYOUT_ACTIVITYORDERFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_viewer, LAYOUT_ACTIVITYPDFVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_details, LAYOUT_ACTIVITYPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_type, LAYOUT_ACTIVITYPRODUCTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_registration_complete, LAYOUT_ACTIVITYREGISTRATIONCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_results, LAYOUT_ACTIVITYSEARCHRESULTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_product, LAYOUT_ACTIVITYSELECTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_store, LAYOUT_ACTIVITYSELECTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_warranty_registration, LAYOUT_ACTIVITYWARRANTYREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_toolbar, LAYOUT_APPTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact, LAYOUT_FRAGMENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_info, LAYOUT_FRAGMENTHELPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_filters, LAYOUT_FRAGMENTMYFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_filters_item, LAYOUT_FRAGMENTMYFILTERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo_preview, LAYOUT_FRAGMENTPHOTOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_products, LAYOUT_FRAGMENTPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address, LAYOUT_ITEMADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo_preview, LAYOUT_ITEMPHOTOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_grid, LAYOUT_ITEMPRODUCTGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_header, LAYOUT_ITEMPRODUCTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_type, LAYOUT_ITEMPRODUCTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_product_header, LAYOUT_ITEMSELECTPRODUCTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_store_image, LAYOUT_ITEMSTOREIMAGE);
  }

  /**
   * Each call builds a new empty list, so a caller that adds to it changes nothing shared.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The libraries this module binds against bring no layouts, so no mapper of theirs.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Finds the local code for layoutId, then requires the view's tag to match that layout before
   * constructing its binding. Layout ids not in the table return null without reading the tag; a
   * known id with a null or wrong tag throws instead of returning.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, activity_main's layout id gives 4, while any id never put in the table gives
    // the default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views of other layouts are never required
      // to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each code the table holds has a case here, and each case either returns a new binding or
      // throws, so a known code never reaches the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONTACTUS: {
          // Calling equals on the literal means a tag that is not a String does not throw here; it
          // simply fails the match and reaches the throw below.
          if ("layout/activity_contact_us_0".equals(tag)) {
            return new ContactUsBinding(component, view);
          }
          // The message includes the received tag, so a mismatch such as
          // "layout/activity_contact_us_1" can be read straight from the exception.
          throw new IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTER: {
          if ("layout/activity_filter_0".equals(tag)) {
            return new FilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTERADDED: {
          if ("layout/activity_filter_added_0".equals(tag)) {
            return new FilterDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter_added is invalid. Received: " + tag);
        }
        // Traced: the layout id of activity_main gives code 4, the tag "layout/activity_main_0"
        // matches, and a new MainActivityBinding wraps the view; the tag "layout/activity_main_1"
        // would instead throw IllegalArgumentException.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // The binding class built for a layout is set by this switch alone and need not echo the
        // layout's name: activity_message_sent yields ButtonBarBindingImpl.
        case  LAYOUT_ACTIVITYMESSAGESENT: {
          if ("layout/activity_message_sent_0".equals(tag)) {
            return new ButtonBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_sent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERFILTERS: {
          if ("layout/activity_order_filters_0".equals(tag)) {
            return new StoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFVIEWER: {
          if ("layout/activity_pdf_viewer_0".equals(tag)) {
            return new PdfViewerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTDETAILS: {
          if ("layout/activity_product_details_0".equals(tag)) {
            return new ProductDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTTYPE: {
          if ("layout/activity_product_type_0".equals(tag)) {
            return new CategoryPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTRATIONCOMPLETE: {
          if ("layout/activity_registration_complete_0".equals(tag)) {
            return new ProductActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHRESULTS: {
          if ("layout/activity_search_results_0".equals(tag)) {
            return new SummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_results is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTPRODUCT: {
          if ("layout/activity_select_product_0".equals(tag)) {
            return new StoreProductsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTSTORE: {
          if ("layout/activity_select_store_0".equals(tag)) {
            return new StoreListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_store is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new FrameContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWARRANTYREGISTRATION: {
          if ("layout/activity_warranty_registration_0".equals(tag)) {
            return new WarrantyRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_warranty_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_APPTOOLBAR: {
          if ("layout/app_toolbar_0".equals(tag)) {
            return new ToolbarFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACT: {
          if ("layout/fragment_contact_0".equals(tag)) {
            return new MapFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELPINFO: {
          if ("layout/fragment_help_info_0".equals(tag)) {
            return new HelpInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYFILTERS: {
          if ("layout/fragment_my_filters_0".equals(tag)) {
            return new OnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYFILTERSITEM: {
          if ("layout/fragment_my_filters_item_0".equals(tag)) {
            return new OrderItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_filters_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTOPREVIEW: {
          if ("layout/fragment_photo_preview_0".equals(tag)) {
            return new ViewPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTS: {
          if ("layout/fragment_products_0".equals(tag)) {
            return new RecyclerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_products is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRESS: {
          if ("layout/item_address_0".equals(tag)) {
            return new LineItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTOPREVIEW: {
          if ("layout/item_photo_preview_0".equals(tag)) {
            return new PhotoPreviewItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTGRID: {
          if ("layout/item_product_grid_0".equals(tag)) {
            return new CardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTHEADER: {
          if ("layout/item_product_header_0".equals(tag)) {
            return new TextCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTTYPE: {
          if ("layout/item_product_type_0".equals(tag)) {
            return new ProductTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTPRODUCTHEADER: {
          if ("layout/item_select_product_header_0".equals(tag)) {
            return new TextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_product_header is invalid. Received: " + tag);
        }
        // The last case, code 29, matches the capacity given to both tables.
        case  LAYOUT_ITEMSTOREIMAGE: {
          if ("layout/item_store_image_0".equals(tag)) {
            return new DualImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_store_image is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the table; null tells the caller this mapper has no
    // binding for them.
    return null;
  }

  /**
   * Maps a tag string back to its layout id through InnerLayoutIdLookup.sKeys, returning 0 when
   * the tag is null or unknown. For example, "layout/fragment_products_0" gives the id of
   * fragment_products, while "fragment_products" without the prefix and suffix gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early means a null tag never touches InnerLayoutIdLookup, so it alone never causes
    // that table to be built.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys is what makes the JVM initialize InnerLayoutIdLookup and fill its
    // table.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test is needed because unboxing a null Integer to int would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout whose root is several views; only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout whose first view has no tag throws rather
      // than returning.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Keeps the tag table in its own class so it is built only when getLayoutId first reads it, not
   * when the outer class loads; being abstract, it cannot be instantiated directly.
   */
  public abstract static class InnerLayoutIdLookup {
    /**
     * Keys must be spelled exactly like the tag literals in getDataBinder's switch, otherwise
     * getLayoutId and getDataBinder disagree about the same layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each pair is the reverse direction of the matching INTERNAL_LAYOUT_ID_LOOKUP entry: tag to
      // layout id rather than layout id to local code.
      sKeys.put("layout/activity_contact_us_0", R.layout.activity_contact_us);
      sKeys.put("layout/activity_filter_0", R.layout.activity_filter);
      sKeys.put("layout/activity_filter_added_0", R.layout.activity_filter_added);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_message_sent_0", R.layout.activity_message_sent);
      sKeys.put("layout/activity_order_filters_0", R.layout.activity_order_filters);
      sKeys.put("layout/activity_pdf_viewer_0", R.layout.activity_pdf_viewer);
      sKeys.put("layout/activity_product_details_0", R.layout.activity_product_details);
      sKeys.put("layout/activity_product_type_0", R.layout.activity_product_type);
      sKeys.put("layout/activity_registration_complete_0", R.layout.activity_registration_complete);
      sKeys.put("layout/activity_search_results_0", R.layout.activity_search_results);
      sKeys.put("layout/activity_select_product_0", R.layout.activity_select_product);
      sKeys.put("layout/activity_select_store_0", R.layout.activity_select_store);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_warranty_registration_0", R.layout.activity_warranty_registration);
      sKeys.put("layout/app_toolbar_0", R.layout.app_toolbar);
      sKeys.put("layout/fragment_contact_0", R.layout.fragment_contact);
      sKeys.put("layout/fragment_help_info_0", R.layout.fragment_help_info);
      sKeys.put("layout/fragment_my_filters_0", R.layout.fragment_my_filters);
      sKeys.put("layout/fragment_my_filters_item_0", R.layout.fragment_my_filters_item);
      sKeys.put("layout/fragment_photo_preview_0", R.layout.fragment_photo_preview);
      sKeys.put("layout/fragment_products_0", R.layout.fragment_products);
      sKeys.put("layout/item_address_0", R.layout.item_address);
      sKeys.put("layout/item_photo_preview_0", R.layout.item_photo_preview);
      sKeys.put("layout/item_product_grid_0", R.layout.item_product_grid);
      sKeys.put("layout/item_product_header_0", R.layout.item_product_header);
      sKeys.put("layout/item_product_type_0", R.layout.item_product_type);
      sKeys.put("layout/item_select_product_header_0", R.layout.item_select_product_header);
      sKeys.put("layout/item_store_image_0", R.layout.item_store_image);
    }
  }
}
