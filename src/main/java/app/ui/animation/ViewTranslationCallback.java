/*
 * Keeps a view visually in place while the soft keyboard animates, then eases it into its new
 * layout position. onPrepare records the view's screen Y before the inset change, and onStart
 * measures it again after layout and translates the view back by the difference. onProgress
 * shrinks that translation toward zero with the IME animation's interpolated fraction, and onEnd
 * clears it. For example, a Y of 1500 before and 900 after gives an offset of 600, a translation
 * of 300 at fraction 0.5, and 0 when finished.
 */
package app.ui.animation;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.animation.AnimationUtils;

import java.util.Iterator;
import java.util.List;

public class ViewTranslationCallback extends WindowInsetsAnimationCompat.Callback {
   public final int[] screenLocation = new int[2];
   @NonNull
   public final View view;
   public int initialScreenY;
   public int translationOffset;

   public ViewTranslationCallback(@NonNull View view) {
      // Dispatch mode 0 is DISPATCH_MODE_STOP, so the animation is not passed on to this view's
      // descendants.
      super(0);
      this.view = view;
   }

   @Override
   public void onEnd(@NonNull WindowInsetsAnimationCompat animation) {
      this.view.setTranslationY(0.0F);
   }

   @Override
   public void onPrepare(@NonNull WindowInsetsAnimationCompat animation) {
      this.view.getLocationOnScreen(this.screenLocation);
      this.initialScreenY = this.screenLocation[1];
   }

   @NonNull
   @Override
   public WindowInsetsCompat onProgress(@NonNull WindowInsetsCompat insets, @NonNull List<WindowInsetsAnimationCompat> runningAnimations) {
      Iterator iterator = runningAnimations.iterator();

      // Skips non-IME animations and returns after applying the first IME one; with no IME
      // animation the translation is left unchanged.
      while(true) {
         if (iterator.hasNext()) {
            WindowInsetsAnimationCompat animation = (WindowInsetsAnimationCompat)iterator.next();
            if ((animation.getTypeMask() & WindowInsetsCompat.Type.ime()) == 0) {
               continue;
            }

            // Moves the view back from its start offset towards zero as the IME animation runs.
            float translation = AnimationUtils.lerp(this.translationOffset, 0, animation.getInterpolatedFraction());
            this.view.setTranslationY(translation);
         }

         return insets;
      }
   }

   @NonNull
   @Override
   public WindowInsetsAnimationCompat.BoundsCompat onStart(@NonNull WindowInsetsAnimationCompat animation, @NonNull WindowInsetsAnimationCompat.BoundsCompat bounds) {
      // Keeps the view at its previous screen position when the animation starts.
      this.view.getLocationOnScreen(this.screenLocation);
      int currentScreenY = this.screenLocation[1];
      this.translationOffset = this.initialScreenY - currentScreenY;
      float translation = (float)this.translationOffset;
      this.view.setTranslationY(translation);
      return bounds;
   }
}
