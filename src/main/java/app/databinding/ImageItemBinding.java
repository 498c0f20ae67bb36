/*
 * Abstract binding for the item_store_image layout, with two image views and a ProductTabsHolder.
 * Both static inflate overloads end in inflateInternal with that layout, and the three-argument
 * overload passes a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvevex.spriteshowers.R;

import app.ui.presenter.ProductTabsHolder;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView badgeView;

  public ProductTabsHolder mViewModel;

  public ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView badgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.badgeView = badgeView;
  }

  public abstract void setViewModel(@Nullable ProductTabsHolder viewModel);

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The result of this call is not used: the overload below receives null as its component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot works as it does for LayoutInflater: when true the new view is added to root,
    // and root may be null only when it is false.
    return inflateInternal(inflater, R.layout.item_store_image, root, attachToRoot, component);
  }
}
