/*
 * Holds a LinearLayout root with a CustomButton, an AppCompatImageView icon, a ProgressBar, a
 * CustomRatingBar and three MaterialTextViews in final fields. The constructor is their only
 * writer, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.example.englishapp.feature.core.view.button.CustomButton;
import com.example.englishapp.feature.core.view.rating.CustomRatingBar;
import com.google.android.material.textview.MaterialTextView;

public final class RatingBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CustomButton button;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final CustomRatingBar ratingBar;

    @NonNull
    public final MaterialTextView textOne;

    @NonNull
    public final MaterialTextView textTwo;

    @NonNull
    public final MaterialTextView textThree;

    /**
     * Eight arguments, with textOne, textTwo and textThree sharing a type; only their position
     * binds each text view to its field, so a swap compiles silently.
     */
    public RatingBarBinding(@NonNull LinearLayout rootView, @NonNull CustomButton button,
            @NonNull AppCompatImageView icon, @NonNull ProgressBar progress,
            @NonNull CustomRatingBar ratingBar, @NonNull MaterialTextView textOne,
            @NonNull MaterialTextView textTwo, @NonNull MaterialTextView textThree) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
        this.progress = progress;
        this.ratingBar = ratingBar;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    /**
     * Returns the root as a View; use rootView when the LinearLayout type is needed.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
