/*
 * Gives typed access to the fragment_other_auth views: three MaterialButtons for sign-in choices,
 * a close image and a terms text. inflate builds the layout under an optional parent and passes
 * the root to bind. bind casts the root to LinearLayout and resolves every child with find. A
 * missing child stops binding with an exception, so no instance exists with a null field.
 */
package com.example.englishapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.letmespeak.R;

/** View binding of layout fragment_other_auth. */
public final class FragmentOtherAuthBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnApple;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnEmail;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnGoogle;

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvTerms;

    public FragmentOtherAuthBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton btnApple, @NonNull com.google.android.material.button.MaterialButton btnEmail, @NonNull com.google.android.material.button.MaterialButton btnGoogle, @NonNull android.widget.ImageView ivClose, @NonNull com.google.android.material.textview.MaterialTextView tvTerms) {
        this.rootView = rootView;
        this.btnApple = btnApple;
        this.btnEmail = btnEmail;
        this.btnGoogle = btnGoogle;
        this.ivClose = ivClose;
        this.tvTerms = tvTerms;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOtherAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only uses parent to create layout params, because attachToRoot is false
        // here. The manual addView attaches the root when the caller asks for it, and it throws if
        // parent is null in that case.
        View root = inflater.inflate(R.layout.fragment_other_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOtherAuthBinding bind(@NonNull View rootView) {
        // Arguments follow the constructor's parameter order: btnApple, btnEmail, btnGoogle,
        // ivClose, tvTerms. The three buttons share one class, so swapping two of them would
        // compile and run, but each field would then hold the wrong view.
        return new FragmentOtherAuthBinding((android.widget.LinearLayout) rootView, find(rootView, R.id.btnApple), find(rootView, R.id.btnEmail), find(rootView, R.id.btnGoogle), find(rootView, R.id.ivClose), find(rootView, R.id.tvTerms));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        // findViewById checks the root and then its descendants. The null check below turns an
        // absent id into an exception whose message carries the id's full resource name.
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
