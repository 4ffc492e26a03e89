/*
 * Wraps the word group screen's root, word list and error view. bind is the only way to create it,
 * since the constructor is private and does every lookup from the given root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import org.letmespeak.R;

/** View binding of layout fragment_word_group. */
public final class FragmentWordGroupBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final RecyclerView rvWords;
    @NonNull
    public final RetryErrorBinding errorView;

    private FragmentWordGroupBinding(View root) {
        rootView = (FrameLayout) root;
        rvWords = root.findViewById(R.id.rvWords);
        // The error view gets its own RetryErrorBinding, built from the subtree found under that
        // id.
        errorView = RetryErrorBinding.bind(root.findViewById(R.id.errorView));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWordGroupBinding bind(@NonNull View rootView) {
        return new FragmentWordGroupBinding(rootView);
    }
}
