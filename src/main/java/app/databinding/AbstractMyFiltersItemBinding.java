/*
 * Base binding for one filter item row: three buttons, an icon, a container, four text views and a
 * FilterEditPresenter. Its static inflate methods build the row from the fragment_my_filters_item
 * layout. They return whatever binding the data binding library creates for that layout, typed as
 * this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.obvevex.spriteshowers.R;

import app.ui.presenter.FilterEditPresenter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractMyFiltersItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView valueText;

  public FilterEditPresenter mViewModel;

  public AbstractMyFiltersItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton,
      ImageView iconImage, LinearLayout itemContainer, TextView nameText, TextView descriptionText,
      TextView statusText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.iconImage = iconImage;
    this.itemContainer = itemContainer;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.statusText = statusText;
    this.valueText = valueText;
  }

  /**
   * Shorthand overload that calls DataBindingUtil.getDefaultComponent(), ignores its result and
   * inflates with a null component. attachToRoot follows LayoutInflater rules: when it is true and
   * root is given, the row is added to root at once.
   */
  @NonNull
  public static AbstractMyFiltersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates fragment_my_filters_item through ViewDataBinding.inflateInternal. root may be null,
   * and then nothing is attached whatever attachToRoot says.
   */
  @NonNull
  public static AbstractMyFiltersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AbstractMyFiltersItemBinding>inflateInternal(inflater, R.layout.fragment_my_filters_item, root, attachToRoot, component);
  }

  public abstract void setViewModel(@Nullable FilterEditPresenter viewModel);
}
