/*
 * Observable form model for purchaser, product and store details used with data binding. Each
 * notifying setter stores the value and then calls notifyPropertyChanged with that property's id,
 * so bound views re-read the getter. Every string starts as "" rather than null, so getters return
 * empty text until something is set. The sequence setter raises no notification.
 */
package app.product;

import androidx.databinding.BaseObservable;

// The numbers passed to notifyPropertyChanged are the generated data-binding ids of the properties.
public final class PurchaserInfo extends BaseObservable {
    public String productDateInstalled;
    public String productSelected;
    public String productStore;
    public String purchaserCity;
    public String purchaserEmail;
    public String purchaserFirstName;
    public String purchaserLastName;
    public String purchaserPhoneString;
    public String purchaserState;
    public String purchaserStreetAddress;
    public String purchaserZipString;
    public String storeAddress;
    public String storeCity;
    public String storeEmail;
    public String storeName;
    public String storePhone;
    public String storeState;
    public String storeZip;
    public int sequence;

    /**
     * Fills all eighteen string fields with "" by direct assignment, so construction raises no
     * property changes, and sequence stays 0.
     */
    public PurchaserInfo() {
        this.purchaserFirstName = "";
        this.purchaserLastName = "";
        this.purchaserEmail = "";
        this.purchaserStreetAddress = "";
        this.purchaserCity = "";
        this.purchaserState = "";
        this.purchaserZipString = "";
        this.purchaserPhoneString = "";
        this.productStore = "";
        this.productSelected = "";
        this.productDateInstalled = "";
        this.storeName = "";
        this.storeAddress = "";
        this.storeCity = "";
        this.storeState = "";
        this.storeZip = "";
        this.storePhone = "";
        this.storeEmail = "";
    }

    public final String getPurchaserFirstName() {
        return this.purchaserFirstName;
    }

    public final void setPurchaserFirstName(String value) {
        this.purchaserFirstName = value;
        // The value is stored before notifying, so a view reacting to the change reads the new
        // value through the getter.
        notifyPropertyChanged(17);
    }

    public final String getPurchaserLastName() {
        return this.purchaserLastName;
    }

    public final void setPurchaserLastName(String value) {
        this.purchaserLastName = value;
        notifyPropertyChanged(18);
    }

    public final String getPurchaserEmail() {
        return this.purchaserEmail;
    }

    public final void setPurchaserEmail(String value) {
        this.purchaserEmail = value;
        notifyPropertyChanged(16);
    }

    public final String getPurchaserStreetAddress() {
        return this.purchaserStreetAddress;
    }

    public final void setPurchaserStreetAddress(String value) {
        this.purchaserStreetAddress = value;
        notifyPropertyChanged(21);
    }

    public final String getPurchaserCity() {
        return this.purchaserCity;
    }

    public final void setPurchaserCity(String value) {
        this.purchaserCity = value;
        notifyPropertyChanged(15);
    }

    public final String getPurchaserState() {
        return this.purchaserState;
    }

    public final void setPurchaserState(String value) {
        this.purchaserState = value;
        notifyPropertyChanged(20);
    }

    public final String getPurchaserZipString() {
        return this.purchaserZipString;
    }

    /**
     * The zip code is kept as text, so leading zeros typed into the form survive.
     */
    public final void setPurchaserZipString(String value) {
        this.purchaserZipString = value;
        notifyPropertyChanged(22);
    }

    public final String getPurchaserPhoneString() {
        return this.purchaserPhoneString;
    }

    public final void setPurchaserPhoneString(String value) {
        this.purchaserPhoneString = value;
        notifyPropertyChanged(19);
    }

    public final String getProductStore() {
        return this.productStore;
    }

    public final void setProductStore(String value) {
        this.productStore = value;
        notifyPropertyChanged(14);
    }

    public final String getProductSelected() {
        return this.productSelected;
    }

    public final void setProductSelected(String value) {
        this.productSelected = value;
        notifyPropertyChanged(13);
    }

    public final String getProductDateInstalled() {
        return this.productDateInstalled;
    }

    public final void setProductDateInstalled(String value) {
        this.productDateInstalled = value;
        notifyPropertyChanged(11);
    }

    public final void setSequence(int sequence) {
        // Unlike the other setters here this raises no property change, so a bound view does not
        // see a new sequence on its own.
        this.sequence = sequence;
    }

    public final String getStoreName() {
        return this.storeName;
    }

    /**
     * The only store field with a setter. The other store fields are public fields written
     * directly, without notifications.
     */
    public final void setStoreName(String value) {
        this.storeName = value;
        notifyPropertyChanged(29);
    }
}
