/*
 * Base binding for a store screen with an included toolbar, a RecyclerView list and a title text.
 * StoreBindingImpl drives the title's text and visibility, and the toolbar, from the
 * OrderDescriptionPresenter held here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.presenter.OrderDescriptionPresenter;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractStoreBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding appToolbar;

  /**
   * StoreBindingImpl's bindings never touch this list, so its adapter and contents are set
   * elsewhere.
   */
  @NonNull
  public final RecyclerView storeList;

  @NonNull
  public final TextView titleText;

  public OrderDescriptionPresenter mViewModel;

  public AbstractStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding appToolbar, RecyclerView storeList, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appToolbar = appToolbar;
    this.storeList = storeList;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable OrderDescriptionPresenter viewModel);
}
