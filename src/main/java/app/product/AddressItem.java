package app.product;

import java.util.Objects;

/** One street address the user has registered before, stored (as Gson JSON) for the address autocomplete. */
public final class AddressItem {
    public final String address;

    public AddressItem(String address) {
        this.address = address;
    }

    public final String getAddress() {
        return this.address;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof AddressItem && Objects.equals(this.address, ((AddressItem) other).address);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.address);
    }
}
