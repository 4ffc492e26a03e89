/*
 * Binds the fragment_failure_words layout: a LinearLayout root with a navigation image and two
 * custom buttons, retry and return. Unlike constructor-argument bindings, the private constructor
 * performs the lookups itself. Instances come only from bind, or from inflate, which calls bind.
 */
package com.example.englishapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.letmespeak.R;

/** View binding of layout fragment_failure_words. */
public final class FragmentFailureWordsBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Assigned from rootView, so both fields reference one LinearLayout.
     */
    @NonNull
    public final android.widget.LinearLayout ltRoot;

    @NonNull
    public final android.widget.ImageView ivNavigation;

    @NonNull
    public final com.example.englishapp.feature.core.view.button.CustomButton btnRetry;

    @NonNull
    public final com.example.englishapp.feature.core.view.button.CustomButton btnReturn;

    /**
     * Runs the lookups in field order: ivNavigation, then btnRetry, then btnReturn. The first
     * absent id throws, and no binding is returned.
     */
    private FragmentFailureWordsBinding(View root) {
        rootView = (android.widget.LinearLayout) root;
        ltRoot = rootView;
        ivNavigation = find(root, R.id.ivNavigation);
        btnRetry = find(root, R.id.btnRetry);
        btnReturn = find(root, R.id.btnReturn);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFailureWordsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so no container layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFailureWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_failure_words, parent, false);
        // With attachToParent true and a null parent, the view is returned unattached instead of
        // failing.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFailureWordsBinding bind(@NonNull View rootView) {
        // Any View works as input, but it must be a LinearLayout, or the constructor's cast
        // throws.
        return new FragmentFailureWordsBinding(rootView);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // Reports the missing id by resource name through getResourceName.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The unchecked cast defers type errors to the assigning field.
        return (T) view;
    }
}
