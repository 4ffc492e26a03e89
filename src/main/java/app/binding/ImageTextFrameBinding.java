/*
 * Holds a FrameLayout root with two AppCompatImageViews and a MaterialTextView; getRoot returns
 * the frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ImageTextFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatImageView secondImageView;
    @NonNull
    public final MaterialTextView textView;

    /**
     * imageView and secondImageView share a type, so argument order alone decides which is which,
     * and a swapped call still compiles; only assignment happens here.
     */
    public ImageTextFrameBinding(@NonNull FrameLayout rootFrame, @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView secondImageView, @NonNull MaterialTextView textView) {
        this.rootFrame = rootFrame;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.textView = textView;
    }

    @Override // ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootFrame;
    }
}
