/*
 * Holds a LinearLayout root with two FrameLayouts, an AppCompatImageView and a
 * LottieAnimationView; getRoot returns the LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieImageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final FrameLayout secondFrameLayout;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * Exposed as a field so callers can drive the animation without a lookup.
     */
    @NonNull
    public final LottieAnimationView animationView;

    // The three text views are accepted but not kept as fields.
    public LottieImageBinding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull AppCompatImageView appCompatImageView, @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        // frameLayout and frameLayout2 share a type, so argument order alone decides which one
        // secondFrameLayout holds; a swapped call compiles.
        this.rootLayout = linearLayout;
        this.frameLayout = frameLayout;
        this.secondFrameLayout = frameLayout2;
        this.imageView = appCompatImageView;
        this.animationView = lottieAnimationView;
    }

    @Override // ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
