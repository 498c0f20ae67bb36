package app.listeners;

import app.ui.presenter.SearchPresenter;

/** What the products tab does when its search presenter reports (ProductsFragment). */
public interface SearchListener {
    void onSearchCleared(SearchPresenter view);

    void onSearchQuery(SearchPresenter view, String searchText);

    void onCategoryClick(SearchPresenter view);
}
