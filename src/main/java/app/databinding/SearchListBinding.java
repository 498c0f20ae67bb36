/*
 * Abstract binding for a list screen with a clear button. It holds a CategoryPresenter and a query
 * string that subclasses set through the abstract setters, and the getters return them as stored.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SearchListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ListView listView;
    @NonNull
    public final android.widget.ImageButton clearButton;

    public app.ui.presenter.CategoryPresenter mViewModel;
    /**
     * Returned as is by getQuery; null until something assigns it.
     */
    public java.lang.String mQuery;

    public SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ListView listView
        , android.widget.ImageButton clearButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.clearButton = clearButton;
    }
    public abstract void setViewModel(@Nullable app.ui.presenter.CategoryPresenter viewModel);
    @Nullable
    public app.ui.presenter.CategoryPresenter getViewModel() {
        return mViewModel;
    }
    public abstract void setQuery(@Nullable java.lang.String query);
    @Nullable
    public java.lang.String getQuery() {
        return mQuery;
    }
}
