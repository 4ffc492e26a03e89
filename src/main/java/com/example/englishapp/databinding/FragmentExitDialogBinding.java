/*
 * Binds the fragment_exit_dialog layout: a LinearLayout root with two MaterialButtons, btnExit and
 * btnStayHere. inflate creates the tree and delegates to bind. bind finds both buttons by id and
 * builds the binding, throwing if either is missing.
 */
package com.example.englishapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.letmespeak.R;

/** View binding of layout fragment_exit_dialog. */
public final class FragmentExitDialogBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnExit;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnStayHere;

    /**
     * Stores the root and the two buttons without checking them.
     */
    public FragmentExitDialogBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton btnExit, @NonNull com.google.android.material.button.MaterialButton btnStayHere) {
        this.rootView = rootView;
        this.btnExit = btnExit;
        this.btnStayHere = btnStayHere;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentExitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always off during inflation. The parent only shapes the root's layout
        // params.
        View root = inflater.inflate(R.layout.fragment_exit_dialog, parent, false);
        // Needs a non-null parent when true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentExitDialogBinding bind(@NonNull View rootView) {
        // btnExit is looked up before btnStayHere, so if both are absent the error names btnExit.
        return new FragmentExitDialogBinding((android.widget.LinearLayout) rootView, find(rootView, R.id.btnExit), find(rootView, R.id.btnStayHere));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // A missing id fails fast with its resource name, instead of leaving a null field.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // Wrong view classes surface as ClassCastException at the constructor call.
        return (T) view;
    }
}
