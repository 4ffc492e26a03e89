/*
 * Wraps the grammar list screen's views so code can reach them as typed fields. bind treats the
 * given view as the FrameLayout root, looks up the list and the back button by id, and wraps the
 * error view's own subtree in a nested RetryErrorBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.letmespeak.R;

/**
 * The grammar topic list (fragment_list_grammar): the list, its error view and the back button.
 */
public final class FragmentListGrammarBinding implements ViewBinding {
    @NonNull
    public final FrameLayout ltRoot;
    @NonNull
    public final RecyclerView rvGrammar;
    @NonNull
    public final RetryErrorBinding errorView;
    @NonNull
    public final FloatingActionButton fabBack;

    public FragmentListGrammarBinding(@NonNull FrameLayout ltRoot, @NonNull RecyclerView rvGrammar,
            @NonNull RetryErrorBinding errorView, @NonNull FloatingActionButton fabBack) {
        this.ltRoot = ltRoot;
        this.rvGrammar = rvGrammar;
        this.errorView = errorView;
        this.fabBack = fabBack;
    }

    @Override
    @NonNull
    public View getRoot() {
        return ltRoot;
    }

    @NonNull
    public static FragmentListGrammarBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException unless the root is a FrameLayout. A missing id makes
        // findViewById return null, and @NonNull is only an annotation that does not stop this.
        return new FragmentListGrammarBinding((FrameLayout) rootView, rootView.findViewById(R.id.rvGrammar),
                RetryErrorBinding.bind(rootView.findViewById(R.id.errorView)), rootView.findViewById(R.id.fabBack));
    }
}
