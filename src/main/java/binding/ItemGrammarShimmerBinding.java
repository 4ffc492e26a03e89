/*
 * Holds direct references to the views of the grammar topic placeholder row, so callers reach them
 * without lookups.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The loading placeholder of a grammar topic row (item_grammar_shimmer): the root and the
 * placeholder blocks.
 */
public final class ItemGrammarShimmerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final View vDescription;
    @NonNull
    public final View vEnergy;
    @NonNull
    public final View vFirst;
    @NonNull
    public final View vLast;
    @NonNull
    public final View vSecond;
    @NonNull
    public final View vTitle;

    /**
     * The constructor is the only way in: whoever inflates the layout passes each view in field
     * order. Each view is stored as given, and nothing checks it against the layout.
     */
    public ItemGrammarShimmerBinding(@NonNull FrameLayout rootView, @NonNull View vDescription, @NonNull View vEnergy,
            @NonNull View vFirst, @NonNull View vLast, @NonNull View vSecond, @NonNull View vTitle) {
        this.rootView = rootView;
        this.vDescription = vDescription;
        this.vEnergy = vEnergy;
        this.vFirst = vFirst;
        this.vLast = vLast;
        this.vSecond = vSecond;
        this.vTitle = vTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is the row's FrameLayout that holds all the placeholder blocks.
        return rootView;
    }
}
