package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.englishapp.feature.core.view.button.CustomButton;

/**
 * A view binding class for the two button layout.
 * This class provides access to the two buttons in the two button layout
 * via view binding.
 */
public final class TwoButtonBinding implements ViewBinding {

    // The root view of the layout, which is the ConstraintLayout
    @NonNull
    public final ConstraintLayout rootView;

    // The primary button in the two button layout.
    @NonNull
    public final CustomButton primaryButton;

    // The secondary button in the two button layout.
    @NonNull
    public final CustomButton secondaryButton;

    /**
     * Both buttons are CustomButton, so passing them in swapped order compiles and quietly
     * exchanges the primary and secondary roles.
     */
    public TwoButtonBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CustomButton primaryButton,
            @NonNull CustomButton secondaryButton
    ) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Returns the ConstraintLayout root.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
