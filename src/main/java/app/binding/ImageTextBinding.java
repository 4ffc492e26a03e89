/*
 * Holds a FrameLayout root, an ImageView, an AppCompatImageView icon and a MaterialTextView in
 * final fields set by the constructor; getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MaterialTextView text;

    /**
     * image accepts any ImageView, including an AppCompatImageView, so passing the icon view there
     * still compiles.
     */
    public ImageTextBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
            @NonNull AppCompatImageView icon, @NonNull MaterialTextView text) {
        this.rootView = rootView;
        this.image = image;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
