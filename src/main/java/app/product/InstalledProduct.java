/*
 * Observable, parcelable record of one installed product's details. Its bindable properties are
 * the filter label, product name, id, timestamp, install date, filter life count and text, email
 * and registered flag. Their setters store the value and then call notifyPropertyChanged so bound
 * views re-read the getter, while the remaining properties change silently. writeToParcel and the
 * Parcel constructor must handle the same fifteen values in the same order, because a Parcel is
 * read back by position with no field names.
 */
package app.product;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import java.util.Objects;

// The numbers passed to notifyPropertyChanged are the generated data-binding ids of the properties.
public final class InstalledProduct extends BaseObservable implements Parcelable {
    public String filterLabel = "";
    public String productName = "";
    public int productId;
    public long timestamp;
    public String dateInstalled = "";
    public int filterLifeCount;
    public String filterLifeString = "";
    public String email = "";
    public int status;
    public boolean installed;
    public int serviceCount;
    public int filterCount;
    public String serialNumber = "";
    public int rating;
    public String region = "";
    /**
     * Defaults to true for the no-arg constructor, while both other constructors set it
     * explicitly.
     */
    public boolean registered = true;

    /**
     * Leaves every field at its initializer: empty strings, zeros, installed false and registered
     * true.
     */
    public InstalledProduct() {
    }

    /**
     * Bindable values go through their setters, so each raises its change notification even during
     * construction. Status, installed, the service and filter counts, serial number and rating are
     * assigned directly and raise none. Region is not a parameter and keeps its initializer "".
     */
    public InstalledProduct(String filterLabel, String productName, int productId, long timestamp,
                            String dateInstalled, int filterLifeCount, String filterLifeString, String email,
                            int status, boolean installed, int serviceCount, int filterCount, String serialNumber,
                            int rating, boolean registered) {
        setFilterLabel(filterLabel);
        setProductName(productName);
        setProductId(productId);
        setTimestamp(timestamp);
        setDateInstalled(dateInstalled);
        setFilterLifeCount(filterLifeCount);
        setFilterLifeString(filterLifeString);
        setEmail(email);
        this.status = status;
        this.installed = installed;
        this.serviceCount = serviceCount;
        this.filterCount = filterCount;
        this.serialNumber = serialNumber;
        this.rating = rating;
        setRegistered(registered);
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them. Each string passes through
     * requireNonNull, so a string field written as null makes unparcelling throw
     * NullPointerException. Installed is read as a byte where only 1 means true, and registered as
     * an int where any nonzero value means true.
     */
    public InstalledProduct(Parcel parcel) {
        this(
                Objects.requireNonNull(parcel.readString()),
                Objects.requireNonNull(parcel.readString()),
                parcel.readInt(),
                parcel.readLong(),
                Objects.requireNonNull(parcel.readString()),
                parcel.readInt(),
                Objects.requireNonNull(parcel.readString()),
                Objects.requireNonNull(parcel.readString()),
                parcel.readInt(),
                parcel.readByte() == 1,
                parcel.readInt(),
                parcel.readInt(),
                Objects.requireNonNull(parcel.readString()),
                parcel.readInt(),
                parcel.readInt() != 0
        );
    }

    public final String getFilterLabel() {
        return this.filterLabel;
    }

    public final void setFilterLabel(String filterLabel) {
        this.filterLabel = filterLabel;
        // The id tells data binding which property changed, so each setter must pass its own
        // property's id or the wrong views refresh.
        notifyPropertyChanged(6);
    }

    public final String getProductName() {
        return this.productName;
    }

    public final void setProductName(String productName) {
        this.productName = productName;
        notifyPropertyChanged(12);
    }

    public final int getProductId() {
        return this.productId;
    }

    public final void setProductId(int productId) {
        this.productId = productId;
        notifyPropertyChanged(9);
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        notifyPropertyChanged(2);
    }

    public final String getDateInstalled() {
        return this.dateInstalled;
    }

    public final void setDateInstalled(String dateInstalled) {
        this.dateInstalled = dateInstalled;
        notifyPropertyChanged(3);
    }

    public final int getFilterLifeCount() {
        return this.filterLifeCount;
    }

    public final void setFilterLifeCount(int filterLifeCount) {
        this.filterLifeCount = filterLifeCount;
        notifyPropertyChanged(7);
    }

    public final String getFilterLifeString() {
        return this.filterLifeString;
    }

    public final void setFilterLifeString(String filterLifeString) {
        this.filterLifeString = filterLifeString;
        notifyPropertyChanged(8);
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(5);
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(int status) {
        // Plain assignment with no notification, so a change to status is not pushed to bound
        // views.
        this.status = status;
    }

    public final boolean isInstalled() {
        return this.installed;
    }

    public final void setInstalled(boolean installed) {
        this.installed = installed;
    }

    public final int getServiceCount() {
        return this.serviceCount;
    }

    public final void setServiceCount(int serviceCount) {
        this.serviceCount = serviceCount;
    }

    public final int getFilterCount() {
        return this.filterCount;
    }

    public final void setFilterCount(int filterCount) {
        this.filterCount = filterCount;
    }

    public final String getSerialNumber() {
        return this.serialNumber;
    }

    public final void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public final int getRating() {
        return this.rating;
    }

    public final void setRating(int rating) {
        this.rating = rating;
    }

    public final String getRegion() {
        return this.region;
    }

    public final void setRegion(String region) {
        this.region = region;
    }

    public final boolean isRegistered() {
        return this.registered;
    }

    public final void setRegistered(boolean registered) {
        this.registered = registered;
        notifyPropertyChanged(23);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two booleans use different widths, installed a byte and registered an int. The
        // reader must use the same width for each, or every value read after it shifts.
        dest.writeString(this.filterLabel);
        dest.writeString(this.productName);
        dest.writeInt(this.productId);
        dest.writeLong(this.timestamp);
        dest.writeString(this.dateInstalled);
        dest.writeInt(this.filterLifeCount);
        dest.writeString(this.filterLifeString);
        dest.writeString(this.email);
        dest.writeInt(this.status);
        dest.writeByte(this.installed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.serviceCount);
        dest.writeInt(this.filterCount);
        dest.writeString(this.serialNumber);
        dest.writeInt(this.rating);
        dest.writeInt(this.registered ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcelled data holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR when rebuilding instances from a Parcel,
     * so it must keep that name and stay public and static.
     */
    public static final Parcelable.Creator<InstalledProduct> CREATOR = new Parcelable.Creator<InstalledProduct>() {
        @Override
        public InstalledProduct createFromParcel(Parcel parcel) {
            return new InstalledProduct(parcel);
        }

        @Override
        public InstalledProduct[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new InstalledProduct[size];
        }
    };
}
