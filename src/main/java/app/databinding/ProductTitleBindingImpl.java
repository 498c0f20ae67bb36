package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvevex.spriteshowers.R;

import w0.f_2;
import w0.r_2;

public class ProductTitleBindingImpl extends ProductTitleBinding {
  public static final r_2.i_2 sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  // Dirty flag
  public long mDirtyFlags = -1L;

  public ProductTitleBindingImpl(@NonNull f_2 bindingComponent, @NonNull View root) {
    // The count 2 matches the bindings indices 0 and 1 read by the next constructor.
    this(bindingComponent, root, r_2.K(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ProductTitleBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.labelView.setTag(null);
    T(root);
    H();
  }

  @Override
  public void H() {
    synchronized(this) {
        // Bit 0x4 means rebind everything. It is part of both the 0x5 and 0x6 masks in u(), so the
        // title and the color are both rewritten.
        mDirtyFlags = 4L;
    }
    P();
  }

  @Override
  public boolean F() {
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
        // Bit 0x1 marks the title dirty. Bit 0x2 is the highlighted flag, set in setHighlighted.
        mDirtyFlags |= 0x1L;
    }
    n(33);
    super.P();
  }

  @Override
  public void setHighlighted(@Nullable Boolean Highlighted) {
    this.mHighlighted = Highlighted;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    n(24);
    super.P();
  }

  @Override
  public boolean L(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void u() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Flags are copied and cleared under the lock. A setter that runs during this pass sets
        // its bit again for the next pass instead of losing it.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String title = mTitle;
    java.lang.Boolean highlighted = mHighlighted;
    int colorInt = 0;

    // Mask 0x6 is highlighted (0x2) or full rebind (0x4). After only setTitle the flags are 0x1,
    // so 0x1 & 0x6 is 0 and the color is left unchanged.
    if ((dirtyFlags & 0x6L) != 0) {

        boolean highlightedGetValue = r_2.R(highlighted);

        if ((dirtyFlags & 0x6L) != 0) {
            if (highlightedGetValue) {
                    dirtyFlags |= 0x10L;
            } else {
                    dirtyFlags |= 0x8L;
            }
        }

        // highlighted text is blue, otherwise white
        colorInt = highlightedGetValue ? r_2.B(labelView, R.color.color_blue_sprite) : r_2.B(labelView, R.color.color_white);
    }
    // Mask 0x5 is title (0x1) or full rebind (0x4).
    if ((dirtyFlags & 0x5L) != 0) {
        x0.b_2.c(this.labelView, title);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.labelView.setTextColor(colorInt);
    }
  }
}
