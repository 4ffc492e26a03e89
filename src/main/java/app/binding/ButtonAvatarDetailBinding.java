/*
 * Keeps a ConstraintLayout root, a CustomButton, a ShapeableImageView and three MaterialTextViews
 * (titleText, subtitle and detailText) in final fields that the constructor fills once. getRoot
 * returns that root so the whole layout can be attached or shown.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.englishapp.feature.core.view.button.CustomButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ButtonAvatarDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomButton button;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitle;

    @NonNull
    public final MaterialTextView detailText;

    /**
     * The three MaterialTextView parameters share a type, so passing them in the wrong order
     * compiles and silently swaps titleText, subtitle and detailText.
     */
    public ButtonAvatarDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomButton button, @NonNull ShapeableImageView image,
            @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitle,
            @NonNull MaterialTextView detailText) {
        this.rootView = rootView;
        this.button = button;
        this.image = image;
        this.titleText = titleText;
        this.subtitle = subtitle;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
