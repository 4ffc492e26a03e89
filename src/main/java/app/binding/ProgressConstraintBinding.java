/*
 * Holds a FrameLayout root together with a ConstraintLayout, two AppCompatImageViews, a
 * ProgressBar and five MaterialTextViews; getRoot returns the frame, so contentLayout is reachable
 * only through its own field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ProgressConstraintBinding implements ViewBinding {
    /**
     * The outermost view returned by getRoot; contentLayout is a separate field, not the root.
     */
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatImageView secondImageView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialTextView textView;

    @NonNull
    public final MaterialTextView secondTextView;

    @NonNull
    public final MaterialTextView thirdTextView;

    @NonNull
    public final MaterialTextView fourthTextView;

    @NonNull
    public final MaterialTextView fifthTextView;

    /**
     * Ten positional arguments: the two AppCompatImageViews fill imageView then secondImageView,
     * and the five MaterialTextViews fill textView through fifthTextView in order. Same-typed
     * arguments in the wrong order compile but bind the wrong views, and nothing here checks them.
     */
    public ProgressConstraintBinding(@NonNull FrameLayout frameLayout, @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull ProgressBar progressBar, @NonNull MaterialTextView materialTextView, @NonNull MaterialTextView materialTextView2, @NonNull MaterialTextView materialTextView3, @NonNull MaterialTextView materialTextView4, @NonNull MaterialTextView materialTextView5) {
        this.rootFrame = frameLayout;
        this.contentLayout = constraintLayout;
        this.imageView = appCompatImageView;
        this.secondImageView = appCompatImageView2;
        this.progressBar = progressBar;
        this.textView = materialTextView;
        this.secondTextView = materialTextView2;
        this.thirdTextView = materialTextView3;
        this.fourthTextView = materialTextView4;
        this.fifthTextView = materialTextView5;
    }

    @Override // ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootFrame;
    }
}
