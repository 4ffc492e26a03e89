/*
 * Binds fragment_welcome_level: a CoordinatorLayout root holding a LinearLayout, a toolbar, a
 * level progress bar and a FragmentContainerView. Callers inflate with or without a parent. Both
 * paths reach bind, which casts the root and finds the four children by id, throwing on the first
 * one missing.
 */
package com.example.englishapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.letmespeak.R;

/** View binding of layout fragment_welcome_level. */
public final class FragmentWelcomeLevelBinding implements ViewBinding {
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    /**
     * The root is a CoordinatorLayout, so this LinearLayout must be a descendant found by id. A
     * root carrying the ltRoot id would fail the cast to LinearLayout.
     */
    @NonNull
    public final android.widget.LinearLayout ltRoot;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final android.widget.ProgressBar levelProgressBar;

    /**
     * A FragmentContainerView is a FrameLayout subclass for hosting fragments. A FragmentManager
     * places fragments into it by referring to its id.
     */
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fcvStudy;

    public FragmentWelcomeLevelBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView, @NonNull android.widget.LinearLayout ltRoot, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull android.widget.ProgressBar levelProgressBar, @NonNull androidx.fragment.app.FragmentContainerView fcvStudy) {
        this.rootView = rootView;
        this.ltRoot = ltRoot;
        this.toolbar = toolbar;
        this.levelProgressBar = levelProgressBar;
        this.fcvStudy = fcvStudy;
    }

    @Override
    @NonNull
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * A shorthand for inflating with no parent and without attaching. The root then gets no parent
     * layout params, and the addView branch is never taken.
     */
    @NonNull
    public static FragmentWelcomeLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWelcomeLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_welcome_level, parent, false);
        // attachToRoot is passed as false above, so this addView is the only attaching step. It
        // requires parent to be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWelcomeLevelBinding bind(@NonNull View rootView) {
        return new FragmentWelcomeLevelBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, find(rootView, R.id.ltRoot), find(rootView, R.id.toolbar), find(rootView, R.id.levelProgressBar), find(rootView, R.id.fcvStudy));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
