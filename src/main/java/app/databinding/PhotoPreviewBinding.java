/*
 * Abstract base for a photo preview layout; it holds one ImageView and a SearchQueryHolder and
 * offers static inflate helpers. Both inflate overloads end in inflateInternal with
 * R.layout.item_photo_preview. The shorter overload fills in DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.presenter.SearchQueryHolder;

import com.obvevex.spriteshowers.R;

public abstract class PhotoPreviewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView photoView;
    /**
     * Set by a subclass's setPhoto. PhotoPreviewItemBinding passes this holder's query string as
     * the image source.
     */
    @Nullable
    public SearchQueryHolder mPhoto;

    public PhotoPreviewBinding(Object bindingComponent, View root, int localFieldCount, ImageView photoView){
        super(bindingComponent, root, localFieldCount);

        this.photoView = photoView;
    }
    public abstract void setPhoto(@Nullable SearchQueryHolder photo);

    @NonNull
    public static PhotoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered on DataBindingUtil, which may be null,
        // as the nullable parameter below allows.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PhotoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates item_photo_preview and returns the binding created for it as this type. root
        // and attachToRoot follow LayoutInflater's usual meaning.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_photo_preview, root, attachToRoot, bindingComponent);
    }
}
