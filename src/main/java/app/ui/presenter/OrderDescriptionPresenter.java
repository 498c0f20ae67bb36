/*
 * Builds the text that tells the user where to order a filter. updateDescription stores the
 * product and picks "a" or "an" from whether its region starts with a vowel. It then fills the
 * order description resource with the product name, that article and the region, and puts the
 * formatted result into descriptionState for binding. It also exposes a fixed list of seven store
 * entries.
 */
package app.ui.presenter;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.obvevex.spriteshowers.R;

import enums.ItemData;
import prefs.SharedPrefManager;
import app.manager.ActivityManager;
import app.product.InstalledProduct;
import app.util.LiveDataUtils;
import app.util.StringUtils;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class OrderDescriptionPresenter extends BaseViewModel {

    /**
     * The Navigator.
     */
    public final ActivityManager navigator;
    /**
     * The shared preference manager.
     */
    public final SharedPrefManager sharedPrefManager;
    /**
     * Seven ItemData entries in a fixed order, built once at construction.
     */
    public final List stores;
    public final ObservableField<String> articleWord;
    public final ObservableField<String> descriptionState;
    public InstalledProduct addedProduct;

    /**
     * Instantiates a new order description presenter.
     *
     * @param am  the am
     * @param spm the spm
     */
    public OrderDescriptionPresenter(@NonNull ActivityManager am, @NonNull SharedPrefManager spm) {
        super(am, spm);
        navigator = am;
        sharedPrefManager = spm;
        stores = CollectionsKt.listOf(ItemData.HOME_DEPOT, ItemData.LOWE, ItemData.WALMART, ItemData.AMAZON, ItemData.WAYFAIR, ItemData.MENARD, ItemData.SPRITE_SHOWER);
        // Holds "an" and an empty description until the first non-null product arrives.
        articleWord = new ObservableField<>("an");
        descriptionState = new ObservableField<>("");
    }

    public List getStores() {
        return stores;
    }

    public void updateDescription(InstalledProduct addedProduct) {
        this.addedProduct = addedProduct;
        // A null product is still stored, but the article and the description keep their previous
        // values.
        if (addedProduct != null) {
            final String region = addedProduct.getRegion();
            if (StringUtils.startsWithVowel(region)) {
                articleWord.set("an");
            } else {
                articleWord.set("a");
            }
            // The arguments go in as product name, then article, then region, and the resource's
            // placeholders must follow that order.
            final String text = String.format(navigator.getString(R.string.order_filter_description), addedProduct.getProductName(), LiveDataUtils.getText(articleWord), region);
            descriptionState.set(StringUtils.formatText(text));
        }
    }

    public InstalledProduct getAddedProduct() {
        return addedProduct;
    }


    public ObservableField<String> getDescriptionState() {
        return descriptionState;
    }
}
