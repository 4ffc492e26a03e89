/*
 * Wraps the dialog_banned layout, exposing a ConstraintLayout root, a CustomButton, a
 * ShapeableImageView and two MaterialTextViews. inflate creates the tree under the given parent's
 * layout params and may attach it. bind then finds each child by id and passes them to the public
 * constructor, which simply stores them. A missing id or a view of the wrong type stops bind with
 * an exception, so no half-filled binding is returned.
 */
package com.example.englishapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.letmespeak.R;

/** View binding of layout dialog_banned. */
public final class DialogBannedBinding implements ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final com.example.englishapp.feature.core.view.button.CustomButton btnSelect;

    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivLogo;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvDescription;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvRarity;

    /**
     * Performs no lookups. Callers using it directly must supply the views themselves.
     */
    public DialogBannedBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull com.example.englishapp.feature.core.view.button.CustomButton btnSelect, @NonNull com.google.android.material.imageview.ShapeableImageView ivLogo, @NonNull com.google.android.material.textview.MaterialTextView tvDescription, @NonNull com.google.android.material.textview.MaterialTextView tvRarity) {
        this.rootView = rootView;
        this.btnSelect = btnSelect;
        this.ivLogo = ivLogo;
        this.tvDescription = tvDescription;
        this.tvRarity = tvRarity;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBannedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater takes layout params from the parent but does not attach, leaving the
        // caller's flag to decide below.
        View root = inflater.inflate(R.layout.dialog_banned, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBannedBinding bind(@NonNull View rootView) {
        // The root cast to ConstraintLayout runs before the four find calls. Each call's result is
        // cast to its parameter type, so a wrongly typed view throws ClassCastException here.
        return new DialogBannedBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, find(rootView, R.id.btnSelect), find(rootView, R.id.ivLogo), find(rootView, R.id.tvDescription), find(rootView, R.id.tvRarity));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        // findViewById returns null when no view in the tree, root included, has this id.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The cast is unchecked. The type is enforced where bind passes the result to the
        // constructor.
        return (T) view;
    }
}
