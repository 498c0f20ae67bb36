/*
 * Converts java.sql.Time to and from JSON strings in a 12-hour pattern with an AM/PM marker. JSON
 * null passes through as null. FACTORY hands a new adapter to Gson, and read and write share one
 * SimpleDateFormat per instance, always used under synchronized(this).
 */
package app.gson.sql;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class SqlTimeTypeAdapter extends TypeAdapter<Time> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override // TypeAdapterFactory
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Matches only the exact raw type java.sql.Time. Returning null for every other type
            // lets Gson fall through to its other factories.
            if (type.getRawType() == Time.class) {
                return (TypeAdapter<T>) new SqlTimeTypeAdapter();
            }
            return null;
        }
    };
    /**
     * hh is the 12-hour clock, so the a marker decides the hour. For example, 02:30:00 PM parses
     * to 14:30 and 02:30:00 AM parses to 02:30.
     */
    public final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeTypeAdapter() { }

    @Override // TypeAdapter
    public Time read(JsonReader in) throws IOException {
        // A JSON null is consumed and becomes a null Time.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String s = in.nextString();
        synchronized (this) {
            // Restoring the zone in finally keeps the shared formatter unchanged after both
            // success and failure.
            TimeZone originalTimeZone = format.getTimeZone();  // Save the original time zone
            try {
                java.util.Date utilDate = format.parse(s);
                // The parsed text holds only time fields, so the date part of the value comes from
                // the formatter's defaults.
                return new Time(utilDate.getTime());
            } catch (ParseException e) {
                throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Time; at path " + in.getPreviousPath(), e);
            } finally {
                // Restore the original time zone
                format.setTimeZone(originalTimeZone);
            }
        }
    }

    @Override // TypeAdapter
    public void write(JsonWriter out, Time value) throws IOException {
        writeTime(out, value);
    }

    /**
     * A null value is written as a JSON null. Otherwise the formatted text is written outside the
     * lock.
     */
    public void writeTime(JsonWriter out, Time value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        String dateFormatAsString;
        synchronized (this) {
            // Use the format method to convert Time to String
            dateFormatAsString = format.format(value);
        }
        out.value(dateFormatAsString);
    }
}
