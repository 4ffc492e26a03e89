/*
 * Holds two CoordinatorLayouts, one of them the root, plus a FrameLayout, a ProgressBar, a
 * RecyclerView, a CustomButton and a MaterialToolbar; getRoot returns the CoordinatorLayout stored
 * in rootLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.englishapp.feature.core.view.button.CustomButton;
import com.google.android.material.appbar.MaterialToolbar;

public final class CoordinatorToolbarBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final CustomButton button;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Parameter order differs from field order: the third argument becomes rootLayout and the
     * fourth becomes coordinatorLayout. Both have the same type, so passing them the other way
     * round compiles but makes getRoot return the other layout.
     */
    public CoordinatorToolbarBinding(@NonNull FrameLayout frameLayout, @NonNull ProgressBar progressBar, @NonNull CoordinatorLayout rootLayout, @NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView recyclerView, @NonNull CustomButton customButton, @NonNull MaterialToolbar materialToolbar) {
        this.rootLayout = rootLayout;
        this.button = customButton;
        this.frameLayout = frameLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = materialToolbar;
    }

    @Override // ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
