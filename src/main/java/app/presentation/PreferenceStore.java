/*
 * Stores lists as JSON strings and booleans in a private SharedPreferences file named after the
 * app's package, which getPreferences looks up again on every read and write. putList serialises a
 * whole list with Gson under one key, and getList parses it back with the caller's Type, so both
 * sides must agree on that Type.
 */
package app.presentation;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.collections.CollectionsKt;

import prefs.SharedPrefManager;

public final class PreferenceStore extends SharedPrefManager {

    public PreferenceStore( Context context) {
               Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
    }

    @Override
    public List getList( String key,  Type type) {
               Intrinsics.checkNotNullParameter(key, "key");
               Intrinsics.checkNotNullParameter(type, "type");

        // A missing key reads as the empty string, which skips Gson and returns an empty list.
        String value = this.getPreferences().getString(key, "");
               Intrinsics.checkNotNull(value);

        Object result;
        if (value.length() > 0) {
            result = (new Gson()).fromJson(value, type);
               // Throws if the stored text parses to null, for example the JSON literal null.
               Intrinsics.checkNotNull(result);

        } else {
            result = CollectionsKt.emptyList();
        }

        return (List)result;
    }

    public final SharedPreferences getPreferences() {
        SharedPreferences preferences = this.context.getSharedPreferences(
                this.context.getPackageName(), Context.MODE_PRIVATE);
               Intrinsics.checkNotNullExpressionValue(preferences,
                "getSharedPreferences(...)");

        return preferences;
    }

    public boolean readBoolean( String key) {
               Intrinsics.checkNotNullParameter(key, "key");
        // Keys never written read as false.
        return this.getPreferences().getBoolean(key, false);
    }

    @Override
    public void putList( String key,  List value) {
               Intrinsics.checkNotNullParameter(key, "key");
               Intrinsics.checkNotNullParameter(value, "value");

        SharedPreferences.Editor editor = this.getPreferences().edit();
        String json = (new Gson()).toJson(value);
        editor.putString(key, json);
        // apply commits to memory at once and writes to disk in the background, so it does not
        // block and reports no failure.
        editor.apply();
    }

    public void putBoolean( String key,  boolean value) {
               Intrinsics.checkNotNullParameter(key, "key");

        SharedPreferences.Editor editor = this.getPreferences().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }



    public final Context context;
}
