/*
 * Parcelable catalog product holding text fields for naming, pricing, category, finish,
 * description and extra specs, along with counts, two sort keys, a FilterCategory type and a list
 * of related products. Images arrive as one comma-separated string, and setImages keeps the split
 * list imageUrls in step with it. Parcelling writes an int, seventeen strings, four ints and the
 * type's ordinal. The Parcel constructor reads them back in that order through the full
 * constructor, which derives imageUrls again from the image string.
 */
package app.product;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.FilterCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class Product implements Parcelable {
    /**
     * Starts as a one-element list holding "", which is what splitting an empty images string
     * yields, so it agrees with images before setImages is ever called.
     */
    public List imageUrls = CollectionsKt.listOf("");
    public String additionalInfoCartridge;
    public String additionalInfoCompatibleFilters;
    public String additionalInfoCompatibleHousings;
    public String additionalInfoGallonsPerMinute;
    public String additionalInfoNumberOfSpraySettings;
    public String additionalInfoShowerHead;
    public String additionalInfoWeight;
    public String category;
    public String description;
    public String finish;
    /**
     * Raw comma-separated image list. Assign it through setImages rather than directly, or
     * imageUrls goes stale.
     */
    public String images;
    public int inventory;
    public String priceRange;
    public String productFilters;
    public String productName;
    public FilterCategory productType;
    /**
     * Untyped list that every constructor here starts as a new, empty list per instance, so
     * products never share one. Only setRelatedProducts replaces it.
     */
    public ArrayList relatedProducts;
    public int reviewCount;
    public int sortIndex;
    public int sortRank;
    public String showerhead;
    public String sku;
    public String summary;
    public int stockLevel;
    /**
     * Android finds this static field by the name CREATOR when rebuilding products from a Parcel,
     * so the name must stay.
     */
    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    /**
     * Sets every string field to "" and the type to REGULAR so no getter returns null, while
     * numeric fields stay 0. Images is assigned directly rather than through setImages, which
     * keeps the two in step only because imageUrls already holds [""].
     */
    public Product() {
        this.category = "";
        this.priceRange = "";
        String empty = "";
        this.productName = empty;
        this.sku = empty;
        this.finish = empty;
        this.showerhead = empty;
        this.productFilters = empty;
        this.description = empty;
        this.summary = empty;
        this.additionalInfoWeight = empty;
        this.additionalInfoCartridge = empty;
        this.additionalInfoCompatibleFilters = empty;
        this.additionalInfoCompatibleHousings = empty;
        this.additionalInfoGallonsPerMinute = empty;
        this.additionalInfoShowerHead = empty;
        this.additionalInfoNumberOfSpraySettings = empty;
        this.images = empty;
        this.productType = FilterCategory.REGULAR;
        this.relatedProducts = new ArrayList();
    }

    /**
     * Starts from the same defaults as the no-arg constructor, then replaces each one with its
     * parameter. relatedProducts is the only field left at its default, an empty list.
     */
    public Product(int sortIndex, String category, String priceRange, String productName, String sku, String finish, String showerhead, String productFilters, String description, String summary, String additionalInfoWeight, String additionalInfoCartridge, String additionalInfoCompatibleFilters, String additionalInfoCompatibleHousings, String additionalInfoGallonsPerMinute, String additionalInfoShowerHead, String additionalInfoNumberOfSpraySettings, String images, int inventory, int reviewCount, int stockLevel, int sortRank, FilterCategory productType) {
        Product product = this;
        product.category = "";
        product.priceRange = "";
        String empty = "";
        product.productName = empty;
        product.sku = empty;
        product.finish = empty;
        product.showerhead = empty;
        product.productFilters = empty;
        product.description = empty;
        product.summary = empty;
        product.additionalInfoWeight = empty;
        product.additionalInfoCartridge = empty;
        product.additionalInfoCompatibleFilters = empty;
        product.additionalInfoCompatibleHousings = empty;
        product.additionalInfoGallonsPerMinute = empty;
        product.additionalInfoShowerHead = empty;
        product.additionalInfoNumberOfSpraySettings = empty;
        product.images = empty;
        product.productType = FilterCategory.REGULAR;
        product.relatedProducts = new ArrayList();
        product.sortIndex = sortIndex;
        product.category = category;
        product.priceRange = priceRange;
        product.productName = productName;
        product.sku = sku;
        product.finish = finish;
        product.showerhead = showerhead;
        product.productFilters = productFilters;
        product.description = description;
        product.summary = summary;
        product.additionalInfoWeight = additionalInfoWeight;
        product.additionalInfoCartridge = additionalInfoCartridge;
        product.additionalInfoCompatibleFilters = additionalInfoCompatibleFilters;
        product.additionalInfoCompatibleHousings = additionalInfoCompatibleHousings;
        product.additionalInfoGallonsPerMinute = additionalInfoGallonsPerMinute;
        product.additionalInfoShowerHead = additionalInfoShowerHead;
        product.additionalInfoNumberOfSpraySettings = additionalInfoNumberOfSpraySettings;
        // Goes through setImages so that imageUrls is derived from the given string instead of
        // staying [""].
        product.setImages(images);
        product.inventory = inventory;
        product.reviewCount = reviewCount;
        product.stockLevel = stockLevel;
        product.sortRank = sortRank;
        product.productType = productType;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final int getReviewCount() {
        return this.reviewCount;
    }

    public final void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public final String getAdditionalInfoCompatibleFilters() {
        return this.additionalInfoCompatibleFilters;
    }

    public final void setAdditionalInfoCompatibleFilters(String additionalInfoCompatibleFilters) {
        this.additionalInfoCompatibleFilters = additionalInfoCompatibleFilters;
    }

    public final String getAdditionalInfoCompatibleHousings() {
        return this.additionalInfoCompatibleHousings;
    }

    public final void setAdditionalInfoCompatibleHousings(String additionalInfoCompatibleHousings) {
        this.additionalInfoCompatibleHousings = additionalInfoCompatibleHousings;
    }

    public final String getAdditionalInfoGallonsPerMinute() {
        return this.additionalInfoGallonsPerMinute;
    }

    public final void setAdditionalInfoGallonsPerMinute(String additionalInfoGallonsPerMinute) {
        this.additionalInfoGallonsPerMinute = additionalInfoGallonsPerMinute;
    }

    public final String getAdditionalInfoNumberOfSpraySettings() {
        return this.additionalInfoNumberOfSpraySettings;
    }

    public final void setAdditionalInfoNumberOfSpraySettings(String additionalInfoNumberOfSpraySettings) {
        this.additionalInfoNumberOfSpraySettings = additionalInfoNumberOfSpraySettings;
    }

    public final String getAdditionalInfoShowerHead() {
        return this.additionalInfoShowerHead;
    }

    public final void setAdditionalInfoShowerHead(String additionalInfoShowerHead) {
        this.additionalInfoShowerHead = additionalInfoShowerHead;
    }

    public final String getAdditionalInfoWeight() {
        return this.additionalInfoWeight;
    }

    public final void setAdditionalInfoWeight(String additionalInfoWeight) {
        this.additionalInfoWeight = additionalInfoWeight;
    }

    public final String getAdditionalInfoCartridge() {
        return this.additionalInfoCartridge;
    }

    public final void setAdditionalInfoCartridge(String additionalInfoCartridge) {
        this.additionalInfoCartridge = additionalInfoCartridge;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final int getStockLevel() {
        return this.stockLevel;
    }

    public final void setStockLevel(int stockLevel) {
        this.stockLevel = stockLevel;
    }

    /**
     * Returns the stored list itself, so adding to it changes this product's related products.
     */
    public final ArrayList getRelatedProducts() {
        return this.relatedProducts;
    }

    public final void setRelatedProducts(ArrayList relatedProducts) {
        this.relatedProducts = relatedProducts;
    }

    public final String getFinish() {
        return this.finish;
    }

    public final void setFinish(String finish) {
        this.finish = finish;
    }

    public final int getSortIndex() {
        return this.sortIndex;
    }

    public final void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    /**
     * Has no setter: the list changes only when setImages builds a new one from the string.
     */
    public final List getImageUrls() {
        return this.imageUrls;
    }

    public final String getImages() {
        return this.images;
    }

    // Keeps the comma-separated image list and its split form in step.
    public final void setImages(String value) {
        this.images = value;
        // Splits on every comma with no limit and no trimming. For example, "a.jpg,b.jpg" gives
        // ["a.jpg", "b.jpg"], while "a.jpg, b.jpg" keeps the space in " b.jpg". A trailing comma
        // adds a final empty entry, and "" gives [""].
        this.imageUrls = StringsKt.split((CharSequence) value, new char[]{','}, false, 0);
    }

    /**
     * Kept as text, so a price range is stored exactly as given and never parsed.
     */
    public final String getPriceRange() {
        return this.priceRange;
    }

    public final void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public final int getSortRank() {
        return this.sortRank;
    }

    public final void setSortRank(int sortRank) {
        this.sortRank = sortRank;
    }

    public final String getProductFilters() {
        return this.productFilters;
    }

    public final void setProductFilters(String productFilters) {
        this.productFilters = productFilters;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Accepts any FilterCategory value. writeToParcel calls ordinal() on it, so the type must be
     * non-null when the product is parcelled.
     */
    public final void setProductType(FilterCategory filterCategory) {
        this.productType = filterCategory;
    }

    public final int getInventory() {
        return this.inventory;
    }

    public final void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public final String getShowerhead() {
        return this.showerhead;
    }

    public final void setShowerhead(String showerhead) {
        this.showerhead = showerhead;
    }

    public final String getSku() {
        return this.sku;
    }

    public final void setSku(String sku) {
        this.sku = sku;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcelled data holds no file descriptors.
        return 0;
    }

    /**
     * Reads in the exact order writeToParcel writes: sortIndex, seventeen strings, inventory,
     * reviewCount, stockLevel, sortRank, then the type ordinal. Each string passes through
     * requireNonNull, so a null written for any string field makes reading throw
     * NullPointerException. The ordinal indexes FilterCategory.values(), so a value outside the
     * enum's range throws ArrayIndexOutOfBoundsException.
     */
    public Product(Parcel parcel) {
        this(parcel.readInt(),
                Objects.requireNonNull(parcel.readString()),
                Objects.requireNonNull(parcel.readString()),
                Objects.requireNonNull(parcel.readString()),
                Objects.requireNonNull(parcel.readString()),
                Objects.requireNonNull(parcel.readString()),
                Objects.requireNonNull(parcel.readString()),
                Objects.requireNonNull(parcel.readString()),
                Objects.requireNonNull(parcel.readString()),
                Objects.requireNonNull(parcel.readString()),
                Objects.requireNonNull(parcel.readString()),
                Objects.requireNonNull(parcel.readString()),
                Objects.requireNonNull(parcel.readString()),
                Objects.requireNonNull(parcel.readString()),
                Objects.requireNonNull(parcel.readString()),
                Objects.requireNonNull(parcel.readString()),
                Objects.requireNonNull(parcel.readString()),
                Objects.requireNonNull(parcel.readString()),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                FilterCategory.values()[parcel.readInt()]);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract with the Parcel constructor. Inserting or moving a write
        // without the same change on the read side misassigns every later value.
        dest.writeInt(this.sortIndex);
        dest.writeString(this.category);
        dest.writeString(this.priceRange);
        dest.writeString(this.productName);
        dest.writeString(this.sku);
        dest.writeString(this.finish);
        dest.writeString(this.showerhead);
        dest.writeString(this.productFilters);
        dest.writeString(this.description);
        dest.writeString(this.summary);
        dest.writeString(this.additionalInfoWeight);
        dest.writeString(this.additionalInfoCartridge);
        dest.writeString(this.additionalInfoCompatibleFilters);
        dest.writeString(this.additionalInfoCompatibleHousings);
        dest.writeString(this.additionalInfoGallonsPerMinute);
        dest.writeString(this.additionalInfoShowerHead);
        dest.writeString(this.additionalInfoNumberOfSpraySettings);
        dest.writeString(this.images);
        dest.writeInt(this.inventory);
        dest.writeInt(this.reviewCount);
        dest.writeInt(this.stockLevel);
        dest.writeInt(this.sortRank);
        // Stores the enum by position rather than by name, which ties the parcel to the order in
        // which the constants are declared.
        dest.writeInt(this.productType.ordinal());
    }
}
