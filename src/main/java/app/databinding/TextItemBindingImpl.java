package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import w0.f_2;
import w0.r_2;

public class TextItemBindingImpl extends TextItemBinding {
  public static final r_2.i_2 sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  // Dirty flag
  public long mDirtyFlags = -1L;

  public TextItemBindingImpl(@NonNull f_2 bindingComponent, @NonNull View root) {
    // The count 2 matches the bindings indices 0 and 1 read by the next constructor.
    this(bindingComponent, root, r_2.K(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public TextItemBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textView.setTag(null);
    T(root);
    H();
  }

  @Override
  public void H() {
    synchronized(this) {
        // 2L is the full-rebind bit and 0x1 is the text bit. u() checks both with mask 0x3.
        mDirtyFlags = 2L;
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
  public void setText(@Nullable String Text) {
    this.mText = Text;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    n(33);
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
        // Copied and cleared under the lock, so a setText during this pass sets 0x1 again for the
        // next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String text = mText;

    // setText sets 0x1, and 0x1 & 0x3 is nonzero, so the text is rewritten.
    if ((dirtyFlags & 0x3L) != 0) {
        x0.b_2.c(this.textView, text);
    }
  }
}
