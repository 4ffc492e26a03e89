/*
 * Wraps the content_training_success_word layout, exposing a tvWord text view, two FrameLayout
 * containers and a Lottie animation view under a LinearLayout root. Callers get an instance from
 * inflate, which builds and optionally attaches the tree, or from bind on an existing tree. Both
 * paths end in the private constructor, which looks up every child with find and fails fast on a
 * missing id.
 */
package com.example.englishapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.letmespeak.R;

/** View binding of layout content_training_success_word. */
public final class ContentTrainingSuccessWordBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView tvWord;

    @NonNull
    public final android.widget.FrameLayout containerDefault;

    @NonNull
    public final android.widget.FrameLayout containerFireworks;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavSuccess;

    private ContentTrainingSuccessWordBinding(View root) {
        // The root cast comes first, so a root of the wrong type fails before any lookup.
        rootView = (android.widget.LinearLayout) root;
        tvWord = find(root, R.id.tvWord);
        containerDefault = find(root, R.id.containerDefault);
        containerFireworks = find(root, R.id.containerFireworks);
        // lavSuccess must be a LottieAnimationView in the layout, otherwise this assignment throws
        // ClassCastException.
        lavSuccess = find(root, R.id.lavSuccess);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentTrainingSuccessWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentTrainingSuccessWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater only borrows layout params from the parent. The explicit
        // add below runs only when the flag is set and a parent exists.
        View root = inflater.inflate(R.layout.content_training_success_word, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentTrainingSuccessWordBinding bind(@NonNull View rootView) {
        return new ContentTrainingSuccessWordBinding(rootView);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // The message uses the id's resource name, which identifies the absent view.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
