package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.example.englishapp.feature.core.view.button.CustomButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class for a panel layout with one button and a message.
 * This class provides access to the views in the panel layout
 * via view binding.
 */
public final class ButtonPanelBinding2 implements ViewBinding {

    // The root view of the layout, which is the LinearLayoutCompat
    @NonNull
    public final LinearLayoutCompat rootView;

    // The button for action
    @NonNull
    public final CustomButton actionButton;

    // The text view for displaying the message.
    @NonNull
    public final MaterialTextView messageText;

    /**
     * Only stores the three views as given. Nothing here looks up or checks them, so the caller
     * must take them from the matching inflated panel.
     */
    public ButtonPanelBinding2(
            @NonNull LinearLayoutCompat rootView,
            @NonNull CustomButton actionButton,
            @NonNull MaterialTextView messageText
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.messageText = messageText;
    }

    /**
     * Returns the LinearLayoutCompat root.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
