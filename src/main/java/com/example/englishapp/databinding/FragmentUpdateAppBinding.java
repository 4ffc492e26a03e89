/*
 * Wraps fragment_update_app, whose LinearLayout root holds the update button, the only child this
 * binding exposes. inflate builds the layout and passes it to bind. bind casts the root and looks
 * up btnUpdate, throwing if it is missing.
 */
package com.example.englishapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.letmespeak.R;

/** View binding of layout fragment_update_app. */
public final class FragmentUpdateAppBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton btnUpdate;

    public FragmentUpdateAppBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton btnUpdate) {
        this.rootView = rootView;
        this.btnUpdate = btnUpdate;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUpdateAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false, so the inflater only takes layout params from a non-null
        // parent. Attaching happens through addView, which requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_update_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUpdateAppBinding bind(@NonNull View rootView) {
        return new FragmentUpdateAppBinding((android.widget.LinearLayout) rootView, find(rootView, R.id.btnUpdate));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        // A missing btnUpdate surfaces here as an exception naming its resource id, so no binding
        // with a null button is ever returned.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
