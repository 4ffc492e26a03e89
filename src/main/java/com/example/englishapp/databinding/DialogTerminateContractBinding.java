/*
 * Wraps the dialog_terminate_contract layout: a LinearLayout root with close and logo image views
 * and a MaterialButton. inflate creates the tree and delegates to bind. bind finds each child by
 * id and gives them to the public constructor, which only stores them. Through the factories, a
 * missing or wrongly typed view throws before any binding is returned.
 */
package com.example.englishapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.letmespeak.R;

/** View binding of layout dialog_terminate_contract. */
public final class DialogTerminateContractBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final android.widget.ImageView ivLogo;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnAction;

    /**
     * Stores the passed views as is, with no searching or checks.
     */
    public DialogTerminateContractBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivClose, @NonNull android.widget.ImageView ivLogo, @NonNull com.google.android.material.button.MaterialButton btnAction) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivLogo = ivLogo;
        this.btnAction = btnAction;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTerminateContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent contributes layout params only, since attach is false. Attaching happens
        // below under the flag.
        View root = inflater.inflate(R.layout.dialog_terminate_contract, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTerminateContractBinding bind(@NonNull View rootView) {
        // The root is cast first, then ivClose, ivLogo and btnAction are found in argument order.
        // The first failure ends bind.
        return new DialogTerminateContractBinding((android.widget.LinearLayout) rootView, find(rootView, R.id.ivClose), find(rootView, R.id.ivLogo), find(rootView, R.id.btnAction));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // Reached when findViewById finds no view with this id in the tree.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
