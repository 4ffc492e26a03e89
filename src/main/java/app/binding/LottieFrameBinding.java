/*
 * Binds a FrameLayout root and the LottieAnimationView with id lawProgress inside it, built
 * through bind from an inflated view; InputFormBinding and InputToolbarBinding each hold one as
 * headerBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import org.letmespeak.R;

import androidx.viewbinding.ViewBindings;

public final class LottieFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final LottieAnimationView animationView;

    public LottieFrameBinding(@NonNull FrameLayout rootFrame, @NonNull LottieAnimationView animationView) {
        this.rootFrame = rootFrame;
        this.animationView = animationView;
    }

    @NonNull
    public static LottieFrameBinding bind(@NonNull View rootView) {
        LottieAnimationView animationView;
        int id = R.id.lawProgress;
        // A missing lawProgress view makes findChildViewById return null, ending in a
        // NullPointerException naming that resource; once found, rootView is cast to FrameLayout,
        // so a root of another type throws ClassCastException.
        if ((animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id)) != null) {
            return new LottieFrameBinding((FrameLayout) rootView, animationView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override // ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootFrame;
    }
}
