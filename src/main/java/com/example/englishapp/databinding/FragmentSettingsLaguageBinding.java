/*
 * Exposes the toolbar, a Lottie animation and the language RecyclerView of the
 * fragment_settings_laguage layout. Only bind is offered, so the layout must be inflated elsewhere
 * and its root passed in. bind casts that root to LinearLayout and finds each child, throwing if
 * one is missing.
 */
package com.example.englishapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.letmespeak.R;

/** View binding of layout fragment_settings_laguage. */
public final class FragmentSettingsLaguageBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * The same object as rootView, because bind passes the cast root for both parameters.
     */
    @NonNull
    public final android.widget.LinearLayout ltRoot;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView progress;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvLanguage;

    public FragmentSettingsLaguageBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout ltRoot, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull com.airbnb.lottie.LottieAnimationView progress, @NonNull androidx.recyclerview.widget.RecyclerView rvLanguage) {
        this.rootView = rootView;
        this.ltRoot = ltRoot;
        this.toolbar = toolbar;
        this.progress = progress;
        this.rvLanguage = rvLanguage;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsLaguageBinding bind(@NonNull View rootView) {
        // The cast happens before the child lookups. A root of another class therefore fails with
        // ClassCastException even when every id exists.
        return new FragmentSettingsLaguageBinding((android.widget.LinearLayout) rootView, (android.widget.LinearLayout) rootView, find(rootView, R.id.toolbar), find(rootView, R.id.progress), find(rootView, R.id.rvLanguage));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        // The message looks up the id's name through the root's resources, so the error names the
        // exact entry the layout lacks.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
