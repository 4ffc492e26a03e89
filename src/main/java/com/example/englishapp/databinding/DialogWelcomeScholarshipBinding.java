/*
 * Wraps the dialog_welcome_scholarship layout: a LinearLayout root with one MaterialTextView and
 * one MaterialButton. inflate builds the view tree, may attach it to the parent, and returns
 * bind's result. bind finds both children by id and passes them to the public constructor, which
 * just stores them. A missing id makes bind throw instead of returning a partial binding.
 */
package com.example.englishapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.letmespeak.R;

/** View binding of layout dialog_welcome_scholarship. */
public final class DialogWelcomeScholarshipBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvDescription;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnAction;

    /**
     * Only copies references into the final fields.
     */
    public DialogWelcomeScholarshipBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.textview.MaterialTextView tvDescription, @NonNull com.google.android.material.button.MaterialButton btnAction) {
        this.rootView = rootView;
        this.tvDescription = tvDescription;
        this.btnAction = btnAction;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWelcomeScholarshipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params while attach stays false. The explicit add below
        // follows the caller's flag.
        View root = inflater.inflate(R.layout.dialog_welcome_scholarship, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWelcomeScholarshipBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout. tvDescription is looked up before btnAction.
        return new DialogWelcomeScholarshipBinding((android.widget.LinearLayout) rootView, find(rootView, R.id.tvDescription), find(rootView, R.id.btnAction));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // The message carries the resource name of the id that was not found.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
