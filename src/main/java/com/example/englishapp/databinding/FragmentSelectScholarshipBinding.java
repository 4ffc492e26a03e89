/*
 * Collects the views of fragment_select_scholarship behind final fields. These are the toolbar, a
 * RecyclerView of scholarships, two text views for energy and stars, an inner FrameLayout and an
 * included progress layout. inflate creates the layout and bind fills the fields, wrapping the
 * progress view in a nested LottieFrameBinding. A missing id, or a root that is not a FrameLayout,
 * aborts binding.
 */
package com.example.englishapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.letmespeak.R;

/** View binding of layout fragment_select_scholarship. */
public final class FragmentSelectScholarshipBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final android.widget.FrameLayout ltRoot;

    /**
     * Built by bind from the view with id progress. It is a binding object, not a View itself.
     */
    @NonNull
    public final app.binding.LottieFrameBinding progress;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvScholarship;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvEnergy;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvStars;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * The parameter order puts toolbar before tvEnergy and tvStars, unlike the order in which the
     * fields are declared. Assignments go by name, but callers must pass arguments in this
     * parameter order.
     */
    public FragmentSelectScholarshipBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.FrameLayout ltRoot, @NonNull app.binding.LottieFrameBinding progress, @NonNull androidx.recyclerview.widget.RecyclerView rvScholarship, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull com.google.android.material.textview.MaterialTextView tvEnergy, @NonNull com.google.android.material.textview.MaterialTextView tvStars) {
        this.rootView = rootView;
        this.ltRoot = ltRoot;
        this.progress = progress;
        this.rvScholarship = rvScholarship;
        this.tvEnergy = tvEnergy;
        this.tvStars = tvStars;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectScholarshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_select_scholarship, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectScholarshipBinding bind(@NonNull View rootView) {
        // Lookups run left to right, so the first absent id in this sequence is the one reported.
        // tvEnergy and tvStars share one class, so swapping those two arguments would raise no
        // error.
        return new FragmentSelectScholarshipBinding((android.widget.FrameLayout) rootView, find(rootView, R.id.ltRoot), app.binding.LottieFrameBinding.bind(find(rootView, R.id.progress)), find(rootView, R.id.rvScholarship), find(rootView, R.id.toolbar), find(rootView, R.id.tvEnergy), find(rootView, R.id.tvStars));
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
