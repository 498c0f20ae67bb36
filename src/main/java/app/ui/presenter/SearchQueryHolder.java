package app.ui.presenter;

import androidx.annotation.NonNull;

/**
 * The Search query holder.
 */
public final class SearchQueryHolder {
    /**
     * The Query.
     */
    @NonNull
    public String query = "";

    /**
     * Sets query.
     *
     * @param s the s
     */
    public void setQuery(@NonNull String s) {
        // Only non-null strings are accepted, so getQuery keeps returning a string, starting from
        // empty.
        query = s;
    }

    /**
     * Gets query.
     *
     * @return the query
     */
    @NonNull
    public String getQuery() {
        return query;
    }
}
