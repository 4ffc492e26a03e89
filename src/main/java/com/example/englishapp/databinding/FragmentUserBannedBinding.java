/*
 * Holds typed references to the OK button and the description text of the fragment_user_banned
 * layout. inflate creates the layout under an optional parent and forwards the root to bind. bind
 * casts the root to LinearLayoutCompat and resolves both children through find, which throws for
 * an absent id.
 */
package com.example.englishapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.letmespeak.R;

/** View binding of layout fragment_user_banned. */
public final class FragmentUserBannedBinding implements ViewBinding {
    /**
     * Must match the layout's root class: bind casts the root to LinearLayoutCompat and fails with
     * ClassCastException for anything else.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootView;

    @NonNull
    public final com.example.englishapp.feature.core.view.button.CustomButton btnOk;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvDescription;

    public FragmentUserBannedBinding(@NonNull androidx.appcompat.widget.LinearLayoutCompat rootView, @NonNull com.example.englishapp.feature.core.view.button.CustomButton btnOk, @NonNull com.google.android.material.textview.MaterialTextView tvDescription) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserBannedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, with parent used only for layout params. The explicit
        // addView then attaches it on request, which throws if parent is null while attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_user_banned, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserBannedBinding bind(@NonNull View rootView) {
        return new FragmentUserBannedBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, find(rootView, R.id.btnOk), find(rootView, R.id.tvDescription));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
