/*
 * Wraps the content_training_repeat_word layout, exposing its LinearLayout root, three text views
 * and a CustomButton. The static inflate overloads build the view tree and pass it to bind, which
 * constructs the binding. The private constructor fills every field by id through find. Each field
 * is final and set once, so the binding keeps direct references to these views for its whole life.
 */
package com.example.englishapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.letmespeak.R;

/** View binding of layout content_training_repeat_word. */
public final class ContentTrainingRepeatWordBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView tvRepeatWordLabel;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvSubtitle;

    @NonNull
    public final com.example.englishapp.feature.core.view.button.CustomButton btnSelect;

    private ContentTrainingRepeatWordBinding(View root) {
        // The root must be a LinearLayout, otherwise this cast throws before any child is looked
        // up.
        rootView = (android.widget.LinearLayout) root;
        tvRepeatWordLabel = find(root, R.id.tvRepeatWordLabel);
        tvTitle = find(root, R.id.tvTitle);
        tvSubtitle = find(root, R.id.tvSubtitle);
        // btnSelect is found like the text views. If the view with this id is not a CustomButton,
        // the assignment throws ClassCastException.
        btnSelect = find(root, R.id.btnSelect);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentTrainingRepeatWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentTrainingRepeatWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still uses the parent for layout params. The view is then
        // added to the parent only if the flag is set.
        View root = inflater.inflate(R.layout.content_training_repeat_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentTrainingRepeatWordBinding bind(@NonNull View rootView) {
        return new ContentTrainingRepeatWordBinding(rootView);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        // getResourceName turns the numeric id into its resource name for the message.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // This cast is unchecked. The real type check happens at the field assignment in the
        // constructor.
        return (T) view;
    }
}
