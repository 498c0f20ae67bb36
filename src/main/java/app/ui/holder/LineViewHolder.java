/*
 * Holds one list row and caches its TextView with id line, so binding code can set text without a
 * fresh view lookup.
 */
package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevex.spriteshowers.R;

import kotlin.jvm.internal.Intrinsics;

public final class LineViewHolder extends RecyclerView.ViewHolder {
    public final View root;
    public final TextView line;

    public LineViewHolder(View root) {
        super(root);
        Intrinsics.checkNotNullParameter(root, "root");
        this.root = root;
        // The row layout must contain R.id.line; otherwise checkNotNullExpressionValue throws at
        // construction.
        final View findViewById = root.findViewById(R.id.line);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        // The cast fails with ClassCastException if the view with that id is not a TextView.
        this.line = (TextView)findViewById;
    }

    public final TextView getLine() {
        return this.line;
    }

    public final View getRoot() {
        return this.root;
    }
}
