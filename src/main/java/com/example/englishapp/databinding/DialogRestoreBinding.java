/*
 * Holds the views of the dialog_restore layout: a ConstraintLayout root, a CustomButton, a close
 * image view, and two text views named tvCost and tvError. Instances come only from the public
 * constructor, which stores the given views without any lookup. Whoever builds the binding must
 * already have found each view.
 */
package com.example.englishapp.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.example.englishapp.feature.core.view.button.CustomButton;
import com.google.android.material.textview.MaterialTextView;

/** View binding of layout dialog_restore, as RestoreHeartsDialog builds it. */
public final class DialogRestoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomButton btnRestore;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final MaterialTextView tvCost;

    @NonNull
    public final MaterialTextView tvError;

    /**
     * Assigns each argument to its final field as is. No id lookup, type check or null check is
     * done here.
     */
    public DialogRestoreBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton btnRestore,
            @NonNull AppCompatImageView ivClose, @NonNull MaterialTextView tvCost, @NonNull MaterialTextView tvError) {
        this.rootView = rootView;
        this.btnRestore = btnRestore;
        this.ivClose = ivClose;
        this.tvCost = tvCost;
        this.tvError = tvError;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
