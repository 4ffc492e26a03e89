/*
 * Wraps the content_training_speech_recognized layout: a LinearLayout root with a label, an
 * originalWord text view, a CustomButton named btnSpeech and a tvSpeakLater text view. inflate
 * creates the tree, optionally adds it to a parent, then calls bind. bind runs the private
 * constructor, which resolves each child by id through find and throws on the first one missing.
 */
package com.example.englishapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.letmespeak.R;

/** View binding of layout content_training_speech_recognized. */
public final class ContentTrainingSpeechRecognizedBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView tvRepeatWordLabel;

    @NonNull
    public final android.widget.TextView originalWord;

    @NonNull
    public final com.example.englishapp.feature.core.view.button.CustomButton btnSpeech;

    @NonNull
    public final android.widget.TextView tvSpeakLater;

    private ContentTrainingSpeechRecognizedBinding(View root) {
        // Throws ClassCastException if the supplied root is not a LinearLayout.
        rootView = (android.widget.LinearLayout) root;
        tvRepeatWordLabel = find(root, R.id.tvRepeatWordLabel);
        originalWord = find(root, R.id.originalWord);
        // The lookup is the same as for the text views, but the CustomButton field type means the
        // cast is checked on this assignment.
        btnSpeech = find(root, R.id.btnSpeech);
        tvSpeakLater = find(root, R.id.tvSpeakLater);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentTrainingSpeechRecognizedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentTrainingSpeechRecognizedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_training_speech_recognized, parent, false);
        // Here attaching needs both the flag and a non-null parent. With a null parent, the view
        // is returned unattached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentTrainingSpeechRecognizedBinding bind(@NonNull View rootView) {
        return new ContentTrainingSpeechRecognizedBinding(rootView);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        // The search covers the root and all its descendants, so null means no view in this tree
        // carries the id.
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The cast is unchecked. A mismatched view type surfaces at the caller's assignment.
        return (T) view;
    }
}
