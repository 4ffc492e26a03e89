/*
 * Gives typed access to the fragment_result_test views: a circular progress indicator, its text
 * and a RecyclerView of results. Callers can inflate with or without a parent. Both paths end in
 * bind, which casts the root and looks up the three children, throwing if one is absent.
 */
package com.example.englishapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.letmespeak.R;

/** View binding of layout fragment_result_test. */
public final class FragmentResultTestBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Always the same object as rootView, because bind passes the cast root for both. No lookup by
     * id happens for it.
     */
    @NonNull
    public final android.widget.LinearLayout ltRoot;

    @NonNull
    public final com.google.android.material.progressindicator.CircularProgressIndicator cpiProgress;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView progressText;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvResult;

    public FragmentResultTestBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout ltRoot, @NonNull com.google.android.material.progressindicator.CircularProgressIndicator cpiProgress, @NonNull com.google.android.material.textview.MaterialTextView progressText, @NonNull androidx.recyclerview.widget.RecyclerView rvResult) {
        this.rootView = rootView;
        this.ltRoot = ltRoot;
        this.cpiProgress = cpiProgress;
        this.progressText = progressText;
        this.rvResult = rvResult;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating without a parent. With a null parent the new root gets no parent
     * layout params, and passing false means the addView branch is never reached.
     */
    @NonNull
    public static FragmentResultTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentResultTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_result_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentResultTestBinding bind(@NonNull View rootView) {
        // The root is cast once for each of its two parameters. A root that is not a LinearLayout
        // fails with ClassCastException before any child lookup runs.
        return new FragmentResultTestBinding((android.widget.LinearLayout) rootView, (android.widget.LinearLayout) rootView, find(rootView, R.id.cpiProgress), find(rootView, R.id.progressText), find(rootView, R.id.rvResult));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // Thrown before the unchecked cast, so find never returns null. A view of the wrong
            // class fails instead with ClassCastException, at the point where bind passes it to
            // the constructor.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
