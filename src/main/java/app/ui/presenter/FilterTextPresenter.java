/*
 * Holds the state of a text-filter screen: a filter string and an array of selected items. Both
 * start empty rather than null, so getters always return a usable value. onCreate only asks the
 * navigator to dismiss the photo preview.
 */
package app.ui.presenter;

import kotlin.jvm.internal.Intrinsics;
import app.manager.ActivityManager;
import prefs.SharedPrefManager;

public final class FilterTextPresenter extends BaseViewModel {

    public final ActivityManager navigator;
    public final SharedPrefManager sharedPrefManager;
    public String[] selectedItems;
    public String filterText;

    public FilterTextPresenter(ActivityManager am, SharedPrefManager spm) {
        super(am, spm);
        Intrinsics.checkNotNullParameter(am, "am");
        Intrinsics.checkNotNullParameter(spm, "spm");
        navigator = am;
        sharedPrefManager = spm;
        filterText = "";
        // A zero-length array lets callers iterate without a null check before anything is
        // selected.
        selectedItems = new String[0];
    }

    public final void onCreate() {
        navigator.dismissPhotoPreview();
    }

    public final void setSelectedItems(String[] strArr) {
        Intrinsics.checkNotNullParameter(strArr, "<set-?>");
        // The array reference is stored as given, so later changes the caller makes to it show
        // through getSelectedItems.
        selectedItems = strArr;
    }

    public final String[] getSelectedItems() {
        return selectedItems;
    }

    public final void setFilterText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        filterText = str;
    }

    public final String getFilterText() {
        return filterText;
    }
}
