/*
 * Binds the fragment_new_reset_password layout. A FrameLayout root holds a login input with its
 * TextInputLayout, an action button, a toolbar, an error text and a nested progress binding.
 * inflate inflates the layout and delegates to bind. bind looks up each id through find, in
 * argument order, and passes the views to the constructor. Construction fails with a
 * NullPointerException at the first absent id.
 */
package com.example.englishapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.letmespeak.R;

/** View binding of layout fragment_new_reset_password. */
public final class FragmentNewResetPasswordBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final com.example.englishapp.feature.core.view.button.CustomButton btnAction;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etLogin;

    /**
     * A nested binding made by passing the view found under id progress to
     * LottieFrameBinding.bind.
     */
    @NonNull
    public final app.binding.LottieFrameBinding progress;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilLogin;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvError;

    /**
     * Stores the views unchanged. No lookup happens here, so it relies on bind or the caller for
     * consistent views.
     */
    public FragmentNewResetPasswordBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.example.englishapp.feature.core.view.button.CustomButton btnAction, @NonNull com.google.android.material.textfield.TextInputEditText etLogin, @NonNull app.binding.LottieFrameBinding progress, @NonNull com.google.android.material.textfield.TextInputLayout tilLogin, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull com.google.android.material.textview.MaterialTextView tvError) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.etLogin = etLogin;
        this.progress = progress;
        this.tilLogin = tilLogin;
        this.toolbar = toolbar;
        this.tvError = tvError;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is turned off during inflation. The parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_new_reset_password, parent, false);
        // Requires a non-null parent when true, because addView is called directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewResetPasswordBinding bind(@NonNull View rootView) {
        // The root cast fails for a non-FrameLayout. The lookup order is btnAction, etLogin,
        // progress, tilLogin, toolbar, tvError, so an earlier missing id is reported first.
        return new FragmentNewResetPasswordBinding((android.widget.FrameLayout) rootView, find(rootView, R.id.btnAction), find(rootView, R.id.etLogin), app.binding.LottieFrameBinding.bind(find(rootView, R.id.progress)), find(rootView, R.id.tilLogin), find(rootView, R.id.toolbar), find(rootView, R.id.tvError));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // Turns a missing view into an exception naming its resource.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // Unchecked, so a wrong view class fails as ClassCastException at the constructor call.
        return (T) view;
    }
}
