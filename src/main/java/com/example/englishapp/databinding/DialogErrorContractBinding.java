/*
 * Wraps the dialog_error_contract layout: a LinearLayout root, a close ImageView, title and
 * description MaterialTextViews, and an action MaterialButton. inflate creates the view tree,
 * optionally adds it to a parent, and returns bind's result. bind looks up each child with find
 * and passes them to the public constructor, which stores them in final fields. A missing id
 * aborts bind with a NullPointerException that names the id.
 */
package com.example.englishapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.letmespeak.R;

/** View binding of layout dialog_error_contract. */
public final class DialogErrorContractBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvTitle;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvDescription;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnAction;

    /**
     * Only stores references. All checking happens in bind and find.
     */
    public DialogErrorContractBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivClose, @NonNull com.google.android.material.textview.MaterialTextView tvTitle, @NonNull com.google.android.material.textview.MaterialTextView tvDescription, @NonNull com.google.android.material.button.MaterialButton btnAction) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
        this.tvDescription = tvDescription;
        this.btnAction = btnAction;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogErrorContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false gives the root proper layout params without adding
        // it. Adding is left to the flag below.
        View root = inflater.inflate(R.layout.dialog_error_contract, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogErrorContractBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout. The children are found in the order ivClose, tvTitle,
        // tvDescription, btnAction.
        return new DialogErrorContractBinding((android.widget.LinearLayout) rootView, find(rootView, R.id.ivClose), find(rootView, R.id.tvTitle), find(rootView, R.id.tvDescription), find(rootView, R.id.btnAction));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        // The search includes the root and every descendant.
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // Unchecked cast. A type mismatch appears as ClassCastException in bind.
        return (T) view;
    }
}
