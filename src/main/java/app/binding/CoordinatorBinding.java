/*
 * Collects a CoordinatorLayout root with a CustomButton, a RecyclerView, a MaterialTextView and
 * one further plain View, so screen code reaches them through fields; getRoot returns the
 * CoordinatorLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.englishapp.feature.core.view.button.CustomButton;
import com.google.android.material.textview.MaterialTextView;

public final class CoordinatorBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final CustomButton button;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialTextView textView;

    /**
     * Typed only as View, so callers get no widget-specific methods on it without a cast.
     */
    @NonNull
    public final View view;

    /**
     * Assigns each parameter to the field of matching type; nothing is looked up or checked here.
     */
    public CoordinatorBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull CustomButton customButton, @NonNull RecyclerView recyclerView, @NonNull MaterialTextView materialTextView, @NonNull View view) {
        this.rootLayout = coordinatorLayout;
        this.button = customButton;
        this.recyclerView = recyclerView;
        this.textView = materialTextView;
        this.view = view;
    }

    @Override // ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
