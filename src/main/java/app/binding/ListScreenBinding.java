package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.example.englishapp.feature.core.view.button.CustomButton;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * A view binding class for a list screen layout.
 * This class provides access to the views in the layout file via
 * view binding.
 */
public final class ListScreenBinding implements ViewBinding {

    // The root view of the layout, which is the CoordinatorLayout
    @NonNull
    public final CoordinatorLayout rootView;

    // The MaterialToolbar widget.
    @NonNull
    public final MaterialToolbar toolbar;

    // The RecyclerView widget.
    @NonNull
    public final RecyclerView recyclerView;

    // The ProgressBar widget.
    @NonNull
    public final ProgressBar progressBar;

    // The FrameLayout for the content area.
    @NonNull
    public final FrameLayout contentFrame;

    // The CustomButton widget for the action.
    @NonNull
    public final CustomButton actionButton;

    // The inner CoordinatorLayout.
    @NonNull
    public final CoordinatorLayout bodyContainer;

    // The LottieAnimationView widget.
    @NonNull
    public final LottieAnimationView animationView;

    /**
     * The parameter order differs from the field declarations. rootView and bodyContainer are both
     * CoordinatorLayout, so swapping the first and fifth arguments compiles. getRoot would then
     * hand back the inner container instead of the outer one.
     */
    public ListScreenBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull CustomButton actionButton,
            @NonNull FrameLayout contentFrame,
            @NonNull ProgressBar progressBar,
            @NonNull CoordinatorLayout bodyContainer,
            @NonNull LottieAnimationView animationView,
            @NonNull RecyclerView recyclerView,
            @NonNull MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentFrame = contentFrame;
        this.progressBar = progressBar;
        this.bodyContainer = bodyContainer;
        this.animationView = animationView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Returns the outer CoordinatorLayout passed first, never bodyContainer.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
