/*
 * Binds the fragment_main_host layout: a LinearLayout root with a FrameLayout hostContainer and a
 * BottomNavigationView. inflate creates the tree and calls bind. bind finds both children with
 * find and passes them to the constructor, failing at the first missing id.
 */
package com.example.englishapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.letmespeak.R;

/** View binding of layout fragment_main_host. */
public final class FragmentMainHostBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.FrameLayout hostContainer;

    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView navView;

    /**
     * Keeps the three views as given, with no checks.
     */
    public FragmentMainHostBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.FrameLayout hostContainer, @NonNull com.google.android.material.bottomnavigation.BottomNavigationView navView) {
        this.rootView = rootView;
        this.hostContainer = hostContainer;
        this.navView = navView;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. The parent only contributes layout params.
        View root = inflater.inflate(R.layout.fragment_main_host, parent, false);
        // addView on the parent needs it to be non-null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainHostBinding bind(@NonNull View rootView) {
        // hostContainer is looked up before navView, so if both are missing the error names
        // hostContainer.
        return new FragmentMainHostBinding((android.widget.LinearLayout) rootView, find(rootView, R.id.hostContainer), find(rootView, R.id.navView));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // A missing id becomes a NullPointerException naming its resource.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // Wrong view classes fail as ClassCastException at the caller's parameter.
        return (T) view;
    }
}
