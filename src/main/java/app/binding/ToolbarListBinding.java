/*
 * Holds a ConstraintLayout root, a second ConstraintLayout content, a nested LottieFrameBinding, a
 * RecyclerView list and a MaterialToolbar in final fields; getRoot returns rootView only.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout content;

    /**
     * Keeps the LottieFrameBinding object passed in; its views are reached through that object,
     * not through getRoot here.
     */
    @NonNull
    public final LottieFrameBinding toolbarLayout;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * rootView and content share a type, so their order is unchecked.
     */
    public ToolbarListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
            @NonNull LottieFrameBinding toolbarLayout, @NonNull RecyclerView list,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.content = content;
        this.toolbarLayout = toolbarLayout;
        this.list = list;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
