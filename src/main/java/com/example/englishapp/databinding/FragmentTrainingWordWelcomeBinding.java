/*
 * Binds fragment_training_word_welcome: a LinearLayout root with a toolbar, a level progress bar,
 * a card stack, a ComposeView, a loading progress bar and three LinearLayout controls. Here the
 * private constructor performs the lookups itself. bind is the only way to get an instance, and no
 * inflate method exists.
 */
package com.example.englishapp.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import org.letmespeak.R;

/** View binding of layout fragment_training_word_welcome. */
public final class FragmentTrainingWordWelcomeBinding implements ViewBinding {
    /**
     * Doubles as the root. getRoot returns this field, and there is no separate rootView field.
     */
    @NonNull
    public final android.widget.LinearLayout ltRoot;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final android.widget.ProgressBar levelProgressBar;

    @NonNull
    public final com.yuyakaido.android.cardstackview.CardStackView cardStackView;

    @NonNull
    public final androidx.compose.ui.platform.ComposeView cvFinal;

    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;

    @NonNull
    public final android.widget.LinearLayout gControls;

    @NonNull
    public final android.widget.LinearLayout llKnow;

    @NonNull
    public final android.widget.LinearLayout llUnknown;

    /**
     * Fields are assigned in this order. The root cast comes first, so a root of the wrong class
     * fails before any lookup. A missing id throws from find, so no partly built binding ever
     * reaches the caller.
     */
    private FragmentTrainingWordWelcomeBinding(View root) {
        ltRoot = (android.widget.LinearLayout) root;
        toolbar = find(root, R.id.toolbar);
        levelProgressBar = find(root, R.id.levelProgressBar);
        cardStackView = find(root, R.id.cardStackView);
        cvFinal = find(root, R.id.cvFinal);
        progressBar = find(root, R.id.progressBar);
        gControls = find(root, R.id.gControls);
        llKnow = find(root, R.id.llKnow);
        llUnknown = find(root, R.id.llUnknown);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return ltRoot;
    }

    @NonNull
    public static FragmentTrainingWordWelcomeBinding bind(@NonNull View rootView) {
        return new FragmentTrainingWordWelcomeBinding(rootView);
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
