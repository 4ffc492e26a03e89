/*
 * Binds the fragment_learning_words layout. A LinearLayout root holds a toolbar, a custom progress
 * bar, a text, a card stack, a ComposeView for notifications, two know/unknown rows and two cancel
 * frames. It has no inflate, so callers inflate elsewhere and pass the root to bind. bind calls
 * the private constructor, which looks up every child with find.
 */
package com.example.englishapp.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import org.letmespeak.R;

/** View binding of layout fragment_learning_words. */
public final class FragmentLearningWordsBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout ltRoot;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Typed as cards.LearningProgressBar, so the view with id progressBar must be of that class,
     * or the unchecked find result fails on assignment.
     */
    @NonNull
    public final cards.LearningProgressBar progressBar;

    @NonNull
    public final android.widget.TextView text;

    @NonNull
    public final com.yuyakaido.android.cardstackview.CardStackView cardStackView;

    /**
     * A ComposeView found by id.
     */
    @NonNull
    public final androidx.compose.ui.platform.ComposeView cvNotification;

    @NonNull
    public final android.widget.LinearLayout llKnow;

    @NonNull
    public final android.widget.LinearLayout llUnknown;

    @NonNull
    public final android.widget.FrameLayout flCancelKnown;

    @NonNull
    public final android.widget.FrameLayout flCancelUnknown;

    /**
     * Lookups run in field order, toolbar first and flCancelUnknown last. The first absent id
     * throws, leaving no partly built binding for the caller.
     */
    private FragmentLearningWordsBinding(View root) {
        ltRoot = (android.widget.LinearLayout) root;
        toolbar = find(root, R.id.toolbar);
        progressBar = find(root, R.id.progressBar);
        text = find(root, R.id.text);
        cardStackView = find(root, R.id.cardStackView);
        cvNotification = find(root, R.id.cvNotification);
        llKnow = find(root, R.id.llKnow);
        llUnknown = find(root, R.id.llUnknown);
        flCancelKnown = find(root, R.id.flCancelKnown);
        flCancelUnknown = find(root, R.id.flCancelUnknown);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        // The root passed to bind, cast to LinearLayout in the constructor.
        return ltRoot;
    }

    @NonNull
    public static FragmentLearningWordsBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the root is not a LinearLayout.
        return new FragmentLearningWordsBinding(rootView);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // Includes the resource name of the missing id in the message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // Unchecked cast: type errors occur at the field assignment.
        return (T) view;
    }
}
