/*
 * Holds two NestedScrollViews, a RecyclerView, a toolbar and two MaterialTextViews; getRoot
 * returns the first NestedScrollView, kept in rootScrollView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class ScrollToolbarBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootScrollView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialTextView textView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialTextView secondTextView;

    /**
     * The first two arguments share the type NestedScrollView: the first becomes the root returned
     * by getRoot, the second becomes scrollView. The two MaterialTextViews likewise fill textView
     * then secondTextView by position, and a swapped call still compiles.
     */
    public ScrollToolbarBinding(@NonNull NestedScrollView nestedScrollView, @NonNull NestedScrollView nestedScrollView2, @NonNull RecyclerView recyclerView, @NonNull MaterialTextView materialTextView, @NonNull MaterialToolbar materialToolbar, @NonNull MaterialTextView materialTextView2) {
        this.rootScrollView = nestedScrollView;
        this.scrollView = nestedScrollView2;
        this.recyclerView = recyclerView;
        this.textView = materialTextView;
        this.toolbar = materialToolbar;
        this.secondTextView = materialTextView2;
    }

    @Override // ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootScrollView;
    }
}
