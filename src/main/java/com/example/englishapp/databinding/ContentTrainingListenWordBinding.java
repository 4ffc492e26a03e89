/*
 * Wraps the content_training_listen_word layout: a LinearLayout root holding a label and two
 * answer variants, each with its own FrameLayout, ImageView and TextView. inflate creates the tree
 * and calls bind, and bind calls the private constructor, which looks up all seven children one by
 * one through find. A missing id stops construction with a NullPointerException, so a caller gets
 * either a binding with every field set or no binding at all.
 */
package com.example.englishapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.letmespeak.R;

/** View binding of layout content_training_listen_word. */
public final class ContentTrainingListenWordBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView tvRepeatWordLabel;

    @NonNull
    public final android.widget.FrameLayout flFirstVariant;

    @NonNull
    public final android.widget.FrameLayout flSecondVariant;

    @NonNull
    public final android.widget.ImageView ivVariant1;

    @NonNull
    public final android.widget.ImageView ivVariant2;

    @NonNull
    public final android.widget.TextView tvVariant1;

    @NonNull
    public final android.widget.TextView tvVariant2;

    private ContentTrainingListenWordBinding(View root) {
        // Throws ClassCastException when the root passed to bind is not a LinearLayout.
        rootView = (android.widget.LinearLayout) root;
        // Lookups run in field order, and the first id absent from the tree aborts the rest.
        tvRepeatWordLabel = find(root, R.id.tvRepeatWordLabel);
        flFirstVariant = find(root, R.id.flFirstVariant);
        flSecondVariant = find(root, R.id.flSecondVariant);
        ivVariant1 = find(root, R.id.ivVariant1);
        ivVariant2 = find(root, R.id.ivVariant2);
        tvVariant1 = find(root, R.id.tvVariant1);
        tvVariant2 = find(root, R.id.tvVariant2);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentTrainingListenWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentTrainingListenWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here because attach is false. Adding the view to
        // the parent happens below, under the caller's flag.
        View root = inflater.inflate(R.layout.content_training_listen_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentTrainingListenWordBinding bind(@NonNull View rootView) {
        return new ContentTrainingListenWordBinding(rootView);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        // A null result means no view in this tree, root included, carries the id. The message
        // names it through getResourceName.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // T is erased, so no type check happens here. A view of the wrong type raises
        // ClassCastException where the result is assigned to a typed field.
        return (T) view;
    }
}
