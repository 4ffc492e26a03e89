/*
 * Gives typed access to the views of the words-training layout: inflate and bind both end in the
 * private constructor, which looks up every view once by id and keeps it in a final field. A
 * missing id fails at bind time with the resource name, so a field is never left null. The
 * included progress layout is wrapped in its own binding.
 */
package com.example.englishapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.letmespeak.R;

/** View binding of layout fragment_words_training. */
public final class FragmentWordsTrainingBinding implements ViewBinding {
    /**
     * The root is cast to FrameLayout in the constructor, so a root of any other type makes bind
     * throw ClassCastException.
     */
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final android.widget.LinearLayout ltRoot;

    @NonNull
    public final android.widget.LinearLayout toolbar;

    @NonNull
    public final android.widget.ImageView ivNavigation;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.widget.LinearLayout llHearts;

    @NonNull
    public final android.widget.ImageView ivHeart1;

    @NonNull
    public final android.widget.ImageView ivHeart2;

    @NonNull
    public final android.widget.ImageView ivHeart3;

    @NonNull
    public final android.widget.FrameLayout fragmentContainer;

    @NonNull
    public final androidx.compose.ui.platform.ComposeView cvNotification;

    @NonNull
    public final app.binding.LottieFrameBinding progress;

    private FragmentWordsTrainingBinding(View root) {
        rootView = (android.widget.FrameLayout) root;
        ltRoot = find(root, R.id.ltRoot);
        toolbar = find(root, R.id.toolbar);
        ivNavigation = find(root, R.id.ivNavigation);
        progressBar = find(root, R.id.progressBar);
        llHearts = find(root, R.id.llHearts);
        ivHeart1 = find(root, R.id.ivHeart1);
        ivHeart2 = find(root, R.id.ivHeart2);
        ivHeart3 = find(root, R.id.ivHeart3);
        fragmentContainer = find(root, R.id.fragmentContainer);
        cvNotification = find(root, R.id.cvNotification);
        // The include's root is found by its id and then handed to the included layout's own bind,
        // so its children are reached through progress.
        progress = app.binding.LottieFrameBinding.bind(find(root, R.id.progress));
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWordsTrainingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWordsTrainingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. The parent only supplies layout params, and attaching
        // is done by hand below, so bind gets the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_words_training, parent, false);
        // If attachToParent is true and parent is null, this throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWordsTrainingBinding bind(@NonNull View rootView) {
        return new FragmentWordsTrainingBinding(rootView);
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
