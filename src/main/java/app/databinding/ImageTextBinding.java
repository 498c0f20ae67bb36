/*
 * Abstract base for layouts that show an image and a title; it holds both views and the bound
 * Product, and each subclass's setItem decides how the product becomes view content.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.product.Product;

public abstract class ImageTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    /**
     * Written by the subclass's setItem and read in its executeBindings; null is allowed.
     */
    @Nullable
    public Product mItem;

    public ImageTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView titleView){
        super(bindingComponent, root, localFieldCount);

        this.imageView = imageView;
        this.titleView = titleView;
    }
    public abstract void setItem(@Nullable app.product.Product item);
}
