/*
 * Binds the fragment_faq layout. A FrameLayout root holds an ltRoot FrameLayout, a nested progress
 * binding, a WebView and a toolbar. inflate builds the tree and calls bind, which resolves each id
 * with find and passes the results to the constructor. A missing id raises a NullPointerException
 * before any binding exists.
 */
package com.example.englishapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.letmespeak.R;

/** View binding of layout fragment_faq. */
public final class FragmentFaqBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    /**
     * Looked up by id, not taken from the root. findViewById also checks the root itself, so this
     * is the root or a descendant depending on which view carries that id.
     */
    @NonNull
    public final android.widget.FrameLayout ltRoot;

    /**
     * Created by passing the view found under id progress to LottieFrameBinding.bind.
     */
    @NonNull
    public final app.binding.LottieFrameBinding progress;

    @NonNull
    public final android.webkit.WebView webView;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    public FragmentFaqBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.FrameLayout ltRoot, @NonNull app.binding.LottieFrameBinding progress, @NonNull android.webkit.WebView webView, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.ltRoot = ltRoot;
        this.progress = progress;
        this.webView = webView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching. The parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_faq, parent, false);
        // Requires a non-null parent when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFaqBinding bind(@NonNull View rootView) {
        // Lookups run in argument order: ltRoot, progress, webView, toolbar. The first missing id
        // is the one reported.
        return new FragmentFaqBinding((android.widget.FrameLayout) rootView, find(rootView, R.id.ltRoot), app.binding.LottieFrameBinding.bind(find(rootView, R.id.progress)), find(rootView, R.id.webView), find(rootView, R.id.toolbar));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // The exception text names the absent resource.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // Unchecked, so a wrong view type fails at the constructor parameter.
        return (T) view;
    }
}
