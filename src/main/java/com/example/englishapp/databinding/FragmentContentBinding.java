/*
 * Binds the fragment_content layout. The root is a LinearLayout that holds a toolbar, a level
 * progress bar, a RecyclerView and a continue button inside a FrameLayout. Both inflate overloads
 * end in bind. bind resolves each child id through find and passes the views to the constructor,
 * so a returned binding has found every id it asked for. The root is stored twice, as rootView and
 * as ltRoot.
 */
package com.example.englishapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.letmespeak.R;

/** View binding of layout fragment_content. */
public final class FragmentContentBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Same object as rootView, because bind passes the root cast twice. Changes made through
     * ltRoot and through getRoot() affect one view.
     */
    @NonNull
    public final android.widget.LinearLayout ltRoot;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final android.widget.ProgressBar levelProgressBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvContent;

    @NonNull
    public final android.widget.FrameLayout flContinue;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnContinue;

    /**
     * Stores the views exactly as given, with no lookup or check. Code that calls it directly,
     * rather than through bind, decides which views are used.
     */
    public FragmentContentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout ltRoot, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull android.widget.ProgressBar levelProgressBar, @NonNull androidx.recyclerview.widget.RecyclerView rvContent, @NonNull android.widget.FrameLayout flContinue, @NonNull com.google.android.material.button.MaterialButton btnContinue) {
        this.rootView = rootView;
        this.ltRoot = ltRoot;
        this.toolbar = toolbar;
        this.levelProgressBar = levelProgressBar;
        this.rvContent = rvContent;
        this.flContinue = flContinue;
        this.btnContinue = btnContinue;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The root's layout params are therefore not resolved against any
        // container, and the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed to the inflater. A non-null parent only supplies layout params
        // here; attaching is done separately by addView below.
        View root = inflater.inflate(R.layout.fragment_content, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContentBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the root is not a LinearLayout. The finds run in argument
        // order, so the first missing id reported is toolbar, then levelProgressBar, and so on.
        return new FragmentContentBinding((android.widget.LinearLayout) rootView, (android.widget.LinearLayout) rootView, find(rootView, R.id.toolbar), find(rootView, R.id.levelProgressBar), find(rootView, R.id.rvContent), find(rootView, R.id.flContinue), find(rootView, R.id.btnContinue));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        // findViewById searches the root and its descendants. A null result becomes a
        // NullPointerException whose message carries the resource name of the id.
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The cast is unchecked. A view of the wrong class shows up as a ClassCastException where
        // the caller's expected type is applied, not here.
        return (T) view;
    }
}
