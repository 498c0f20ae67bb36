/*
 * Serves a ViewPager's pages as plain ImageViews. instantiateItem builds one per position, starts
 * Glide loading that asset into it, adds it to the container and returns the view itself as the
 * page key, which isViewFromObject compares by identity and destroyItem removes. Tapping any page
 * asks the ActivityManager to dismiss the preview.
 */
package app.ui.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import app.manager.ActivityManager;

/** The photo preview's pages: one product image from the assets each. */
public final class ImagePagerAdapter extends PagerAdapter {
    private final ActivityManager activityManager;
    private final String[] images;

    public ImagePagerAdapter(ActivityManager activityManager, String[] images) {
        this.activityManager = activityManager;
        // The array is kept, not copied, so changing it later needs notifyDataSetChanged.
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> activityManager.dismissPhotoPreview());
        Glide.with(imageView).load("file:///android_asset/assets/" + images[position]).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
