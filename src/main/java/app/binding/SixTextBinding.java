/*
 * Holds a ConstraintLayout root, two AppCompatImageView icons, a LinearLayoutCompat container and
 * six MaterialTextViews, ten references in all. Each is final and set only by the constructor, and
 * getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class SixTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final MaterialTextView textOne;

    @NonNull
    public final MaterialTextView textTwo;

    @NonNull
    public final MaterialTextView textThree;

    @NonNull
    public final MaterialTextView textFour;

    @NonNull
    public final MaterialTextView textFive;

    @NonNull
    public final MaterialTextView textSix;

    /**
     * Six MaterialTextView parameters and two AppCompatImageViews share types, so each argument's
     * position is the only link to textOne through textSix and to iconOne or iconTwo. A swap
     * compiles and shows content in the wrong view.
     */
    public SixTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
            @NonNull LinearLayoutCompat container, @NonNull MaterialTextView textOne,
            @NonNull MaterialTextView textTwo, @NonNull MaterialTextView textThree,
            @NonNull MaterialTextView textFour, @NonNull MaterialTextView textFive,
            @NonNull MaterialTextView textSix) {
        this.rootView = rootView;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.container = container;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }

    /**
     * Returns the ConstraintLayout root as a View; the icons, container and texts are reached only
     * through their fields.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
