package prefs;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Stored lists and the keys they are kept under (implemented by PreferenceStore).
 */
public abstract class SharedPrefManager {
    public abstract List getList(String key, Type type);

    public abstract void putList(String key, List value);

    // The flag set once the catalogue has been copied into Room.
    public String getMigratedKey() {
        return "db_migrated";
    }

    // The key of the stored address list.
    public String getAddressesKey() {
        return "addresses";
    }
}
