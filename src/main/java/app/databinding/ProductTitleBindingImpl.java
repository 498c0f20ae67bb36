/*
 * Binds a title string and a highlight flag to one TextView. setTitle sets dirty bit 0x1,
 * setHighlighted sets 0x2 and invalidateAll sets 0x4, and each then requests a rebind.
 * executeBindings() takes the flags under the lock and writes only what they select: the text for
 * mask 0x5 and the color for mask 0x6.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvevex.spriteshowers.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProductTitleBindingImpl extends ProductTitleBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  // Dirty flag
  public long mDirtyFlags = -1L;

  public ProductTitleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 is the root ConstraintLayout and 1 is labelView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ProductTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.labelView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 means rebind everything. It is part of both the 0x5 and 0x6 masks in executeBindings(), so the
        // title and the color are both rewritten.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
        // Only the text is refreshed: 0x1 matches mask 0x5 but not 0x6, so the color is left as it
        // is.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  public void setHighlighted(@Nullable Boolean Highlighted) {
    this.mHighlighted = Highlighted;
    synchronized(this) {
        // Only the color is refreshed. For example, setHighlighted(true) leaves dirty 0x2, which
        // matches 0x6 but not 0x5, so setText is skipped.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Both fields are read after the flags are reset, so a value set during the pass is written
    // now and again on the next pass.
    java.lang.String title = mTitle;
    java.lang.Boolean highlighted = mHighlighted;
    int colorInt = 0;

    if ((dirtyFlags & 0x6L) != 0) {

        // safeUnbox turns a null Boolean into false, so a null highlight shows the label in white.
        boolean highlightedGetValue = safeUnbox(highlighted);

        if ((dirtyFlags & 0x6L) != 0) {
            if (highlightedGetValue) {
                    dirtyFlags |= 0x10L;
            } else {
                    dirtyFlags |= 0x8L;
            }
        }

        // highlighted text is blue, otherwise white
        colorInt = highlightedGetValue ? getColorFromResource(labelView, R.color.color_blue_sprite) : getColorFromResource(labelView, R.color.color_white);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // A null title goes through the adapter, which skips setText when the current text already
        // matches.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, title);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.labelView.setTextColor(colorInt);
    }
  }
}
