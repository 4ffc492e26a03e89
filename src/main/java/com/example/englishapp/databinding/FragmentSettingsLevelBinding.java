/*
 * Holds the CoordinatorLayout root of fragment_settings_level together with its inner LinearLayout
 * and toolbar. bind is the only factory here. It casts the root and fills both fields straight
 * from findViewById on that root.
 */
package com.example.englishapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import org.letmespeak.R;

/** View binding of layout fragment_settings_level: the views SettingsLevelFragment uses. */
public final class FragmentSettingsLevelBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout ltRoot;

    @NonNull
    public final MaterialToolbar toolbar;

    public FragmentSettingsLevelBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout ltRoot, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.ltRoot = ltRoot;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsLevelBinding bind(@NonNull View rootView) {
        // findViewById checks the root itself and then its descendants, returning the first view
        // whose id matches. Arguments are evaluated left to right, so the root cast runs first.
        return new FragmentSettingsLevelBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.ltRoot), rootView.findViewById(R.id.toolbar));
    }
}
