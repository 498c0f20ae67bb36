/*
 * Abstract binding base that keeps a ProductListViewModel in mViewModel. Subclasses supply the
 * views and decide in setViewModel whether a new model marks anything dirty.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import app.ui.presenter.ProductListViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class DetailContainerBinding extends ViewDataBinding {
  public ProductListViewModel mViewModel;

  public DetailContainerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ProductListViewModel viewModel);
}
