/*
 * Gives typed access to the auth layout's root, its two buttons and the token text. inflate builds
 * the view tree, attaches it if asked, and hands it to bind. bind looks up each required view and
 * fails at once if one is absent.
 */
package com.example.englishapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.letmespeak.R;

/** View binding of layout activity_auth. */
public final class ActivityAuthBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.Button btnGoogle;

    @NonNull
    public final android.widget.Button btnApple;

    @NonNull
    public final android.widget.TextView tvToken;

    public ActivityAuthBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.Button btnGoogle, @NonNull android.widget.Button btnApple, @NonNull android.widget.TextView tvToken) {
        this.rootView = rootView;
        this.btnGoogle = btnGoogle;
        this.btnApple = btnApple;
        this.tvToken = tvToken;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false, so the parent's layout params still
        // apply. Adding it by hand below keeps the returned view the layout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.activity_auth, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAuthBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new ActivityAuthBinding((android.widget.LinearLayout) rootView, find(rootView, R.id.btnGoogle), find(rootView, R.id.btnApple), find(rootView, R.id.tvToken));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // A missing id ends in a NullPointerException naming the resource, so no field is ever
            // left null.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
