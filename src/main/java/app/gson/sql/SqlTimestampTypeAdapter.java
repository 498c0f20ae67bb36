/*
 * Serializes java.sql.Timestamp by handing it to the Gson instance's java.util.Date adapter. On
 * read it widens the parsed Date into a Timestamp with the same milliseconds. The text format is
 * therefore whatever that Date adapter uses.
 */
package app.gson.sql;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public class SqlTimestampTypeAdapter extends TypeAdapter<Timestamp> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override // TypeAdapterFactory
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (type.getRawType() == Timestamp.class) {
                // The Date adapter is looked up from the same Gson instance, so any adapter
                // registered there for java.util.Date governs the text format.
                TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(Date.class);
                return (TypeAdapter<T>) new SqlTimestampTypeAdapter(dateTypeAdapter);
            }
            return null;
        }
    };

    public final TypeAdapter<Date> dateAdapter;

    public SqlTimestampTypeAdapter(TypeAdapter<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override // TypeAdapter
    public Timestamp read(JsonReader in) throws IOException {
        Date date = dateAdapter.read(in);
        // A null from the delegate means JSON null, so a null Timestamp is returned.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override // TypeAdapter
    public void write(JsonWriter out, Timestamp value) throws IOException {
        writeTimestamp(out, value);
    }

    public void writeTimestamp(JsonWriter out, Timestamp value) throws IOException {
        // Timestamp extends java.util.Date, so the value goes straight to the Date adapter, and
        // only what that adapter writes is kept.
        dateAdapter.write(out, value);
    }
}
