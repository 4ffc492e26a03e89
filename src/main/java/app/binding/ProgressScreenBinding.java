package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * A view binding class for a screen layout with a progress bar.
 * This class provides access to the views in the layout file via
 * view binding.
 */
public final class ProgressScreenBinding implements ViewBinding {

    // The root view of the layout, which is the CoordinatorLayout
    @NonNull
    public final CoordinatorLayout rootView;

    // The MaterialToolbar widget.
    @NonNull
    public final MaterialToolbar toolbar;

    // The CoordinatorLayout for the content container.
    @NonNull
    public final CoordinatorLayout contentContainer;

    // A plain View in the layout.
    @NonNull
    public final View divider;

    // The ProgressBar for loading.
    @NonNull
    public final ProgressBar progressBar;

    /**
     * progressBar comes second and toolbar last, unlike the field order. rootView and
     * contentContainer are both CoordinatorLayout, so mixing them up compiles and changes what
     * getRoot returns.
     */
    public ProgressScreenBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull ProgressBar progressBar,
            @NonNull CoordinatorLayout contentContainer,
            @NonNull View divider,
            @NonNull MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.contentContainer = contentContainer;
        this.divider = divider;
        this.progressBar = progressBar;
    }

    /**
     * Returns the outer CoordinatorLayout root.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
