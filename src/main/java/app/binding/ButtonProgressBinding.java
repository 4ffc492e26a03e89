/*
 * Holds the views of a LinearLayoutCompat-rooted layout: a CustomButton, a plain View divider, a
 * ProgressBar and four MaterialTextViews. All of them sit in final fields that the constructor
 * fills once, and getRoot returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.example.englishapp.feature.core.view.button.CustomButton;
import com.google.android.material.textview.MaterialTextView;

public final class ButtonProgressBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final CustomButton button;

    /**
     * Typed only as View, so callers get no widget-specific methods on divider without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final MaterialTextView textOne;

    @NonNull
    public final MaterialTextView textTwo;

    @NonNull
    public final MaterialTextView textThree;

    @NonNull
    public final MaterialTextView textFour;

    /**
     * textOne to textFour all share one type, so their argument order is unchecked; a swap
     * compiles and crosses the fields.
     */
    public ButtonProgressBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull CustomButton button, @NonNull View divider, @NonNull ProgressBar progress,
            @NonNull MaterialTextView textOne, @NonNull MaterialTextView textTwo,
            @NonNull MaterialTextView textThree, @NonNull MaterialTextView textFour) {
        this.rootView = rootView;
        this.button = button;
        this.divider = divider;
        this.progress = progress;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
