/*
 * Binds the fragment_create_account layout. A FrameLayout root holds login and password inputs
 * with their TextInputLayouts, an action button, a toolbar, error and login texts, and a nested
 * progress binding. An instance comes only from inflate, which builds the view tree, or from bind,
 * which wraps an existing tree. Both paths end in bind, which looks up every id with find and
 * hands the results to the constructor. Construction stops with a NullPointerException at the
 * first missing id.
 */
package com.example.englishapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.letmespeak.R;

/** View binding of layout fragment_create_account. */
public final class FragmentCreateAccountBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final com.example.englishapp.feature.core.view.button.CustomButton btnAction;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etLogin;

    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etPassword;

    /**
     * A nested binding rather than a view. bind finds the view with id progress and passes it to
     * LottieFrameBinding.bind, so its parts are reached through this object.
     */
    @NonNull
    public final app.binding.LottieFrameBinding progress;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilLogin;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilPassword;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvError;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvLogin;

    /**
     * Assigns the arguments unchanged. It performs no lookups, so the caller supplies matching
     * views.
     */
    public FragmentCreateAccountBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.example.englishapp.feature.core.view.button.CustomButton btnAction, @NonNull com.google.android.material.textfield.TextInputEditText etLogin, @NonNull com.google.android.material.textfield.TextInputEditText etPassword, @NonNull app.binding.LottieFrameBinding progress, @NonNull com.google.android.material.textfield.TextInputLayout tilLogin, @NonNull com.google.android.material.textfield.TextInputLayout tilPassword, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull com.google.android.material.textview.MaterialTextView tvError, @NonNull com.google.android.material.textview.MaterialTextView tvLogin) {
        this.rootView = rootView;
        this.btnAction = btnAction;
        this.etLogin = etLogin;
        this.etPassword = etPassword;
        this.progress = progress;
        this.tilLogin = tilLogin;
        this.tilPassword = tilPassword;
        this.toolbar = toolbar;
        this.tvError = tvError;
        this.tvLogin = tvLogin;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params, with attachment forced off.
        // Attaching, if asked for, happens in the next step.
        View root = inflater.inflate(R.layout.fragment_create_account, parent, false);
        // A true flag with a null parent fails at addView. Callers that attach must pass the
        // container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateAccountBinding bind(@NonNull View rootView) {
        // Only the root is cast directly. Lookup order follows the arguments, so btnAction is
        // checked first and tvLogin last. The progress view is found before
        // LottieFrameBinding.bind sees it.
        return new FragmentCreateAccountBinding((android.widget.FrameLayout) rootView, find(rootView, R.id.btnAction), find(rootView, R.id.etLogin), find(rootView, R.id.etPassword), app.binding.LottieFrameBinding.bind(find(rootView, R.id.progress)), find(rootView, R.id.tilLogin), find(rootView, R.id.tilPassword), find(rootView, R.id.toolbar), find(rootView, R.id.tvError), find(rootView, R.id.tvLogin));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        // Searches the whole subtree under root, including root itself.
        View view = root.findViewById(id);
        if (view == null) {
            // getResourceName turns the int id back into its resource name, so the message says
            // which layout entry is absent.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // Unchecked generic cast. A view of the wrong type fails with ClassCastException at the
        // caller's constructor argument.
        return (T) view;
    }
}
