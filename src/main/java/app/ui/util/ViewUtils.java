package app.ui.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Image setters that the bindings call. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** {@code url}: an image path under the shipped assets/ folder, as ImagePagerAdapter loads it. */
    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url == null ? null : "file:///android_asset/assets/" + url).into(view);
    }

    public static void setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }
}
