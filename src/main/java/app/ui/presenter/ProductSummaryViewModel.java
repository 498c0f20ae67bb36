/*
 * Backs the product summary screen. It holds one product set by the screen, and it either closes
 * with a right slide or returns that product to the caller under the ADDED_PRODUCT key with the
 * same animation.
 */
package app.ui.presenter;

import com.obvevex.spriteshowers.R;

import app.product.InstalledProduct;
import prefs.SharedPrefManager;
import app.manager.ActivityManager;

import java.util.HashMap;

public final class ProductSummaryViewModel extends BaseViewModel {

    private final ActivityManager am;
    private final SharedPrefManager spm;
    private InstalledProduct product;

    public ProductSummaryViewModel(ActivityManager am,
                                   SharedPrefManager spm) {
        super(am, spm);
        this.am = am;
        this.spm = spm;
        // Starts with an empty product, so calling returnResult before setProduct returns an empty
        // product rather than null.
        this.product = new InstalledProduct();
    }

    public final void goBack() {
        am.finishWithTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    public final void returnResult() {
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("ADDED_PRODUCT", product);
        am.setResultExtras(extras,
                R.anim.slide_in_right, R.anim.slide_out_right);
    }

    public final void setProduct(InstalledProduct product) {
        this.product = product;
    }
}
