/*
 * Base binding for an onboarding screen: a ViewPager2 with a CircleIndicator3, navigation and
 * button bars, an action button and two text views. OnboardingBindingImpl fills these from its
 * mapped views and wires only the action button's click to the FilterOrderPresenter held here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import me.relex.circleindicator.CircleIndicator3;

import app.ui.presenter.FilterOrderPresenter;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final FrameLayout pageContainer;

  @NonNull
  public final View separator;

  @NonNull
  public final CircleIndicator3 pageIndicator;

  @NonNull
  public final LinearLayout navigationBar;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView addFiltersText;

  @NonNull
  public final TextView getStartedText;

  /**
   * OnboardingBindingImpl reads this at click time, so replacing it changes which presenter a
   * click reaches without any rebind of the views.
   */
  public FilterOrderPresenter mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The onboarding
   * implementation passes 0 because it observes nothing.
   */
  public AbstractOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, FrameLayout pageContainer, View separator,
      CircleIndicator3 pageIndicator, LinearLayout navigationBar, LinearLayout buttonBar,
      ViewPager2 viewPager, TextView addFiltersText, TextView getStartedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.pageContainer = pageContainer;
    this.separator = separator;
    this.pageIndicator = pageIndicator;
    this.navigationBar = navigationBar;
    this.buttonBar = buttonBar;
    this.viewPager = viewPager;
    this.addFiltersText = addFiltersText;
    this.getStartedText = getStartedText;
  }

  public abstract void setViewModel(@Nullable FilterOrderPresenter viewModel);
}
