/*
 * Binds the fragment_look_all_word_set layout: a LinearLayout root with a toolbar, a title, a
 * count text and a RecyclerView. bind calls the private constructor, which assigns each child
 * straight from findViewById.
 */
package com.example.englishapp.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import org.letmespeak.R;

/** View binding of layout fragment_look_all_word_set. */
public final class FragmentLookAllWordSetBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout ltRoot;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleTextView;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvCount;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleView;

    /**
     * There is no find helper here, so a missing id raises nothing. The field takes whatever
     * findViewById returns, and the only check is the root cast.
     */
    private FragmentLookAllWordSetBinding(View root) {
        ltRoot = (android.widget.LinearLayout) root;
        // findViewById is generic, so its result is cast to the field type on assignment. A view
        // of another class throws ClassCastException.
        toolbar = root.findViewById(R.id.toolbar);
        titleTextView = root.findViewById(R.id.titleTextView);
        tvCount = root.findViewById(R.id.tvCount);
        recycleView = root.findViewById(R.id.recycleView);
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return ltRoot;
    }

    @NonNull
    public static FragmentLookAllWordSetBinding bind(@NonNull View rootView) {
        // The only factory, so callers inflate the layout themselves and pass its root.
        return new FragmentLookAllWordSetBinding(rootView);
    }
}
