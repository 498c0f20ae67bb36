package app.ui.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Image setters that the bindings call. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    public static void setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }
}
