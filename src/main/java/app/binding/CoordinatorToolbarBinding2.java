/*
 * Gathers a CoordinatorLayout root, a second CoordinatorLayout content, a nested
 * LottieFrameBinding, a RecyclerView list, a MaterialToolbar and two MaterialTextViews. The
 * constructor stores them, and getRoot returns rootView only.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class CoordinatorToolbarBinding2 implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout content;

    /**
     * Holds the LottieFrameBinding object passed in; reach its views through that object, since
     * getRoot here returns only rootView.
     */
    @NonNull
    public final LottieFrameBinding toolbarLayout;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView emptyText;

    /**
     * rootView and content are both CoordinatorLayout, and titleText and emptyText are both
     * MaterialTextView, so a swapped pair compiles unnoticed.
     */
    public CoordinatorToolbarBinding2(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout content, @NonNull LottieFrameBinding toolbarLayout,
            @NonNull RecyclerView list, @NonNull MaterialToolbar toolbar,
            @NonNull MaterialTextView titleText, @NonNull MaterialTextView emptyText) {
        this.rootView = rootView;
        this.content = content;
        this.toolbarLayout = toolbarLayout;
        this.list = list;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
