/*
 * Abstract base for a pager screen binding. It holds the toolbar row, page indicator, pager and
 * title views that a concrete binding passes to the constructor, plus the presenter field that its
 * setViewModel fills.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PagerBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout appToolbar;
    @NonNull
    public final me.relex.circleindicator.CircleIndicator indicator;
    @NonNull
    public final com.obvevex.spriteshowers.views.viewpagers.WrapViewPager pager;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Stored by the subclass's setViewModel and read during its bindings; null until a presenter
     * is set.
     */
    public app.ui.presenter.FilterTextPresenter mViewModel;

    public PagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout appToolbar
        , me.relex.circleindicator.CircleIndicator indicator
        , com.obvevex.spriteshowers.views.viewpagers.WrapViewPager pager
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appToolbar = appToolbar;
        this.indicator = indicator;
        this.pager = pager;
        this.titleText = titleText;
    }
    public abstract void setViewModel(@Nullable app.ui.presenter.FilterTextPresenter viewModel);
}
