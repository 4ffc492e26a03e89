package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.example.englishapp.feature.core.view.rating.CustomRatingBar;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class for a rating layout.
 * This class provides access to the views in the layout file via
 * view binding.
 */
public final class RatingBinding implements ViewBinding {

    // The root view of the layout, which is the FrameLayout
    @NonNull
    public final FrameLayout rootView;

    // The AppCompatImageView for the start icon.
    @NonNull
    public final AppCompatImageView startIcon;

    // The AppCompatImageView for the end icon.
    @NonNull
    public final AppCompatImageView endIcon;

    // The CustomRatingBar for displaying the rating.
    @NonNull
    public final CustomRatingBar ratingBar;

    // The ProgressBar for Loading.
    @NonNull
    public final ProgressBar progressBar;

    // The MaterialTextView for the title text.
    @NonNull
    public final MaterialTextView titleText;

    // The MaterialTextView for the subtitle text.
    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * progressBar comes before ratingBar here, the reverse of the field order. startIcon/endIcon
     * and titleText/subtitleText are pairs of the same type, so passing either pair swapped
     * compiles and silently exchanges their roles.
     */
    public RatingBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatImageView startIcon,
            @NonNull AppCompatImageView endIcon,
            @NonNull ProgressBar progressBar,
            @NonNull CustomRatingBar ratingBar,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText
    ) {
        this.rootView = rootView;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.progressBar = progressBar;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns the FrameLayout root.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
