/*
 * Wraps the inflated content_training_fail_word view tree and exposes its LinearLayout root and
 * the tvWord text view. Both inflate overloads build the tree and hand it to bind, which runs the
 * private constructor. The constructor resolves each child through find, so a layout lacking a
 * required id fails when the binding is created rather than on first use.
 */
package com.example.englishapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.letmespeak.R;

/** View binding of layout content_training_fail_word. */
public final class ContentTrainingFailWordBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView tvWord;

    private ContentTrainingFailWordBinding(View root) {
        // This cast throws ClassCastException if the view given to bind is not a LinearLayout.
        rootView = (android.widget.LinearLayout) root;
        tvWord = find(root, R.id.tvWord);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentTrainingFailWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentTrainingFailWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater take layout params from it
        // without attaching the view. Attaching is done below, only when asked.
        View root = inflater.inflate(R.layout.content_training_fail_word, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentTrainingFailWordBinding bind(@NonNull View rootView) {
        return new ContentTrainingFailWordBinding(rootView);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        // findViewById checks the root itself as well as its descendants, and returns null when no
        // view in the tree has the id.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The cast is unchecked, so a view of the wrong type fails at the caller's typed
        // assignment instead of here.
        return (T) view;
    }
}
