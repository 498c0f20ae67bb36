/*
 * Abstract binding base that holds an included ToolbarBinding, a bottom navigation view, a
 * ViewPager2 and a ProductsMenuPresenter variable; MainActivityBinding extends it and implements
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MainNavBinding extends ViewDataBinding {
    // include
    @NonNull
    public final app.databinding.ToolbarBinding contentBinding;
    // views
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    // variables
    public app.ui.presenter.ProductsMenuPresenter mViewModel;

    /**
     * The parameter order here (bottomNavigation, then contentBinding, then viewPager) differs
     * from the field order, and subclasses must pass arguments in this order.
     */
    public MainNavBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation
        , app.databinding.ToolbarBinding contentBinding
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.contentBinding = contentBinding;
        this.viewPager = viewPager;
    }
    public abstract void setViewModel(@Nullable app.ui.presenter.ProductsMenuPresenter viewModel);
}
