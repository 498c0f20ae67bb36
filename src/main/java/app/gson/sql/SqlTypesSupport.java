/*
 * Checks at class load whether java.sql.Date can be loaded, and exposes the SQL date adapters and
 * factories only when it can. In that case the DateType fields convert parsed java.util.Date
 * values into java.sql.Date or Timestamp, and the factory fields point at the three adapter
 * classes' FACTORY objects. Otherwise every one of those fields is null, so callers must check
 * SQL_TYPES_SUPPORTED first.
 */
package app.gson.sql;

import com.google.gson.internal.bind.DefaultDateTypeAdapter;

import com.google.gson.TypeAdapterFactory;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * Holds static data about SQL types.
 */
public abstract class SqlTypesSupport {

    /**
     * Indicates whether SQL support is available.
     */
    public static final boolean SQL_TYPES_SUPPORTED;

    /**
     * DateType instances for DefaultDateTypeAdapter. Each one turns a parsed java.util.Date into
     * the matching SQL type.
     */
    public static DefaultDateTypeAdapter.DateType SQL_DATE_FACTORY_DEFAULT;
    public static DefaultDateTypeAdapter.DateType SQL_TIMESTAMP_FACTORY_DEFAULT;

    /**
     * TypeAdapterFactory for Dates
     */
    public static TypeAdapterFactory DATE_FACTORY;

    /**
     * Type adapter factory for Times
     */
    public static TypeAdapterFactory TIME_FACTORY;

    /**
     * Factory for java.sql.Timestamp, backed by the Gson instance's java.util.Date adapter.
     */
    public static TypeAdapterFactory TIMESTAMP_FACTORY;

    static {
        boolean sqlTypesSupported;
        try {
            // The lookup is done by name, so a missing java.sql module shows up as
            // ClassNotFoundException rather than a link error in this class.
            Class.forName("java.sql.Date");
            sqlTypesSupported = true;
        } catch (ClassNotFoundException e) {
            sqlTypesSupported = false;
        }
        // A local variable is used because the final field must be assigned exactly once, after
        // the try/catch.
        SQL_TYPES_SUPPORTED = sqlTypesSupported;

        if (sqlTypesSupported) {
            // Both conversions copy only getTime(), so the milliseconds carry over unchanged.
            SQL_DATE_FACTORY_DEFAULT = new DefaultDateTypeAdapter.DateType(Date.class) {
                @Override
                public Date deserialize(java.util.Date value) {
                    // convert a date to a java.sql.Date
                    return new Date(value.getTime());
                }
            };

            SQL_TIMESTAMP_FACTORY_DEFAULT = new DefaultDateTypeAdapter.DateType(Timestamp.class) {
                @Override
                public Timestamp deserialize(java.util.Date value) {
                    // convert a date to a java.sql.Timestamp
                    return new Timestamp(value.getTime());
                }
            };

            DATE_FACTORY = SqlDateTypeAdapter.FACTORY;
            TIME_FACTORY = SqlTimeTypeAdapter.FACTORY;
            TIMESTAMP_FACTORY = SqlTimestampTypeAdapter.FACTORY;
        } else {
            // With no SQL classes available, all five fields are set to null.
            SQL_DATE_FACTORY_DEFAULT = null;
            SQL_TIMESTAMP_FACTORY_DEFAULT = null;
            DATE_FACTORY = null;
            TIME_FACTORY = null;
            TIMESTAMP_FACTORY = null;
        }
    }
}
