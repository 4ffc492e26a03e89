/*
 * Binds the fragment_grammar_rule layout. A FrameLayout root holds a toolbar, a NestedScrollView,
 * title and header texts, a rule RecyclerView, a practice button and a Lottie animation view. It
 * offers only bind, so the caller inflates the layout and passes the root. bind resolves each
 * child id with find and throws at the first missing one.
 */
package com.example.englishapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import org.letmespeak.R;

/** View binding of layout fragment_grammar_rule. */
public final class FragmentGrammarRuleBinding implements ViewBinding {
    /**
     * Holds the root itself and is what getRoot returns. No separate rootView field exists.
     */
    @NonNull
    public final FrameLayout ltRoot;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final NestedScrollView nsvContainer;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvHeader;
    @NonNull
    public final RecyclerView rvRule;
    @NonNull
    public final MaterialButton btnPractice;
    /**
     * A plain LottieAnimationView found by id, not a nested binding object.
     */
    @NonNull
    public final LottieAnimationView lawProgress;

    /**
     * Stores the views as passed. Direct callers must supply views from one tree, since nothing is
     * checked.
     */
    public FragmentGrammarRuleBinding(@NonNull FrameLayout ltRoot, @NonNull MaterialToolbar toolbar, @NonNull NestedScrollView nsvContainer,
            @NonNull TextView tvTitle, @NonNull TextView tvHeader, @NonNull RecyclerView rvRule, @NonNull MaterialButton btnPractice,
            @NonNull LottieAnimationView lawProgress) {
        this.ltRoot = ltRoot;
        this.toolbar = toolbar;
        this.nsvContainer = nsvContainer;
        this.tvTitle = tvTitle;
        this.tvHeader = tvHeader;
        this.rvRule = rvRule;
        this.btnPractice = btnPractice;
        this.lawProgress = lawProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout that bind received as rootView.
        return ltRoot;
    }

    @NonNull
    public static FragmentGrammarRuleBinding bind(@NonNull View rootView) {
        // The root cast throws ClassCastException for a non-FrameLayout root. Lookups follow
        // argument order, from toolbar to lawProgress.
        return new FragmentGrammarRuleBinding((FrameLayout) rootView, find(rootView, R.id.toolbar), find(rootView, R.id.nsvContainer),
                find(rootView, R.id.tvTitle), find(rootView, R.id.tvHeader), find(rootView, R.id.rvRule), find(rootView, R.id.btnPractice),
                find(rootView, R.id.lawProgress));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        // Also matches the root view if it has the id.
        View view = root.findViewById(id);
        if (view == null) {
            // Names the missing resource so the failing layout entry can be located.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // Type mismatches appear as ClassCastException at the constructor argument.
        return (T) view;
    }
}
