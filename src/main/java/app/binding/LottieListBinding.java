/*
 * Holds a ConstraintLayout root, a second ConstraintLayout content, a LottieAnimationView, a
 * RecyclerView list and a MaterialToolbar, all final and stored by the constructor; getRoot
 * returns rootView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;

public final class LottieListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * rootView and content share the ConstraintLayout type, so swapping them compiles, and getRoot
     * would then return the view passed as content.
     */
    public LottieListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
            @NonNull LottieAnimationView animation, @NonNull RecyclerView list,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.animation = animation;
        this.list = list;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
