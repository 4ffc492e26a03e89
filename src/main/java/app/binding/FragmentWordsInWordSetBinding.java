/*
 * Wraps the words-in-set screen: its root, word list, back button, training button and a progress
 * view. Only bind creates it. The private constructor casts the root to FrameLayout, finds each
 * child by id, and nests a LottieFrameBinding for the progress view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.example.englishapp.feature.core.view.button.CustomButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import org.letmespeak.R;

/** View binding of layout fragment_words_in_word_set. */
public final class FragmentWordsInWordSetBinding implements ViewBinding {
    @NonNull
    public final FrameLayout ltRoot;
    @NonNull
    public final RecyclerView rvWords;
    @NonNull
    public final FloatingActionButton fabBack;
    @NonNull
    public final CustomButton btnTraining;
    @NonNull
    public final LottieFrameBinding progress;

    /**
     * All lookups happen once, at construction, so the fields point at the views that were present
     * when bind ran.
     */
    private FragmentWordsInWordSetBinding(View root) {
        ltRoot = (FrameLayout) root;
        rvWords = root.findViewById(R.id.rvWords);
        fabBack = root.findViewById(R.id.fabBack);
        btnTraining = root.findViewById(R.id.btnTraining);
        progress = LottieFrameBinding.bind(root.findViewById(R.id.progress));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return ltRoot;
    }

    @NonNull
    public static FragmentWordsInWordSetBinding bind(@NonNull View rootView) {
        return new FragmentWordsInWordSetBinding(rootView);
    }
}
