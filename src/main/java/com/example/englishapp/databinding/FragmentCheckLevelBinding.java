/*
 * Wraps the fragment_check_level layout, exposing a LinearLayout root, a toolbar, a ProgressBar
 * and a continue button. inflate builds the tree, optionally attaches it, and calls bind. bind
 * finds the children by id and passes them to the public constructor. The ltRoot field takes no
 * lookup of its own: bind passes the root view for it, so it and getRoot return the same object.
 */
package com.example.englishapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.letmespeak.R;

/** View binding of layout fragment_check_level. */
public final class FragmentCheckLevelBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.LinearLayout ltRoot;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final android.widget.ProgressBar pbWelcome;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnContinue;

    /**
     * Stores every argument without checks. rootView and ltRoot may be the same view, as bind
     * makes them.
     */
    public FragmentCheckLevelBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout ltRoot, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull android.widget.ProgressBar pbWelcome, @NonNull com.google.android.material.button.MaterialButton btnContinue) {
        this.rootView = rootView;
        this.ltRoot = ltRoot;
        this.toolbar = toolbar;
        this.pbWelcome = pbWelcome;
        this.btnContinue = btnContinue;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCheckLevelBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree with no parent, so the root gets no layout params from a parent and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCheckLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the parent only supplies layout params. addView below performs the
        // attaching when requested.
        View root = inflater.inflate(R.layout.fragment_check_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCheckLevelBinding bind(@NonNull View rootView) {
        // The same root is passed twice, so rootView and ltRoot refer to one LinearLayout, and
        // both casts need the layout's root to be that type. Only toolbar, pbWelcome and
        // btnContinue are searched for, in that order.
        return new FragmentCheckLevelBinding((android.widget.LinearLayout) rootView, (android.widget.LinearLayout) rootView, find(rootView, R.id.toolbar), find(rootView, R.id.pbWelcome), find(rootView, R.id.btnContinue));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // Raised for the first required id that is absent from the tree.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
