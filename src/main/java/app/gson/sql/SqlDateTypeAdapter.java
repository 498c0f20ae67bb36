/*
 * Converts java.sql.Date to and from JSON strings in one fixed text pattern, with JSON null
 * passing through as null. FACTORY hands a new adapter to Gson, and read and write both go through
 * the single formatter held by each adapter instance.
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
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class SqlDateTypeAdapter extends TypeAdapter<Date> {

    /**
     * Matches only the exact raw type java.sql.Date, since == rejects subclasses. Returning null
     * lets Gson try its other factories.
     */
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override // TypeAdapterFactory
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (type.getRawType() == Date.class) {
                return (TypeAdapter<T>) new SqlDateTypeAdapter();
            }
            return null;
        }
    };
    /**
     * SimpleDateFormat holds mutable state, so each parse and format below runs inside
     * synchronized(this). It uses the default locale and time zone.
     */
    public final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateTypeAdapter() { }

    @Override // TypeAdapter
    public Date read(JsonReader in) throws IOException {
        // A JSON null is consumed before returning, so the reader moves on to the next token.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String s = in.nextString();
        synchronized (this) {
            // The zone is put back in finally, so the formatter keeps the same zone whether parse
            // succeeds or fails.
            TimeZone originalTimeZone = format.getTimeZone();  // Save the original time zone
            try {
                java.util.Date utilDate = format.parse(s);
                // Only the epoch milliseconds carry over into the java.sql.Date.
                return new Date(utilDate.getTime());
            } catch (ParseException e) {
                // The text and the reader's previous path go into the message, so a bad value can
                // be traced to its JSON location.
                throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Date; at path " + in.getPreviousPath(), e);
            } finally {
                format.setTimeZone(originalTimeZone);  // Restore the original time zone
            }
        }
    }

    @Override // TypeAdapter
    public void write(JsonWriter out, Date value) throws IOException {
        writeDate(out, value);
    }

    /**
     * A null value is written as a JSON null, and no formatting takes place.
     */
    public void writeDate(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        String dateString;

        synchronized (this) {
            dateString = format.format(value);
        }
        out.value(dateString);
    }
    
}
