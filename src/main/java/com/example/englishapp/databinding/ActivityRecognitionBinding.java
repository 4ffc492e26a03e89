/*
 * Binds the recognition layout's root, its two text fields, the recognize button and the two
 * result texts into final fields. inflate creates the view tree and can add it to a parent, then
 * bind resolves each child by id. A layout lacking any of these five ids fails at bind time rather
 * than on first use.
 */
package com.example.englishapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.letmespeak.R;

/** View binding of layout activity_recognition. */
public final class ActivityRecognitionBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.EditText etWord;

    @NonNull
    public final android.widget.EditText etAlterWords;

    @NonNull
    public final android.widget.Button btnRecognize;

    @NonNull
    public final android.widget.TextView tvRecognition;

    @NonNull
    public final android.widget.TextView tvResult;

    /**
     * Views are stored exactly as passed, in parameter order.
     */
    public ActivityRecognitionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.EditText etWord, @NonNull android.widget.EditText etAlterWords, @NonNull android.widget.Button btnRecognize, @NonNull android.widget.TextView tvRecognition, @NonNull android.widget.TextView tvResult) {
        this.rootView = rootView;
        this.etWord = etWord;
        this.etAlterWords = etAlterWords;
        this.btnRecognize = btnRecognize;
        this.tvRecognition = tvRecognition;
        this.tvResult = tvResult;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecognitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and then adding by hand keeps the root view as the result while
        // still using the parent for layout params.
        View root = inflater.inflate(R.layout.activity_recognition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecognitionBinding bind(@NonNull View rootView) {
        // findViewById searches the whole subtree, so a nested view with the id is found too. If
        // an id repeats, the first match wins.
        return new ActivityRecognitionBinding((android.widget.LinearLayout) rootView, find(rootView, R.id.etWord), find(rootView, R.id.etAlterWords), find(rootView, R.id.btnRecognize), find(rootView, R.id.tvRecognition), find(rootView, R.id.tvResult));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The unchecked cast is only checked where bind passes the result to the constructor, so a
        // wrong view type throws ClassCastException in bind.
        return (T) view;
    }
}
