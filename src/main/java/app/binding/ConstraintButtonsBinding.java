package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.englishapp.feature.core.view.button.CustomButton;

/**
 * A view binding class for a layout with two buttons and an icon.
 * This class provides access to the views in the layout file via
 * view binding.
 */
public final class ConstraintButtonsBinding implements ViewBinding {

    // The root view of the layout, which is the ConstraintLayout
    @NonNull
    public final ConstraintLayout rootView;

    // The CustomButton for the first button.
    @NonNull
    public final CustomButton firstButton;

    // The CustomButton for the second button.
    @NonNull
    public final CustomButton secondButton;

    // The AppCompatImageView for the icon.
    @NonNull
    public final AppCompatImageView iconView;

    // The ConstraintLayout for the content area.
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * rootView/contentLayout and firstButton/secondButton are pairs of the same type. Passing
     * either pair out of order compiles and swaps their roles without any error.
     */
    public ConstraintButtonsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CustomButton firstButton,
            @NonNull CustomButton secondButton,
            @NonNull AppCompatImageView iconView,
            @NonNull ConstraintLayout contentLayout
    ) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
    }

    /**
     * Returns the outer rootView, not contentLayout.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
