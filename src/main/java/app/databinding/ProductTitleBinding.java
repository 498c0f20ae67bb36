/*
 * Abstract binding for a single label, holding the title text and a nullable highlight flag that
 * the concrete subclass turns into the label's text and color.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

public abstract class ProductTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelView;

  public String mTitle;

  /**
   * Boxed so it can be null; the subclass unboxes null as false.
   */
  public Boolean mHighlighted;

  public ProductTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setHighlighted(@Nullable Boolean highlighted);
}
