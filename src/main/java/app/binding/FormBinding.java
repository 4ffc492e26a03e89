package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.example.englishapp.feature.core.view.button.CustomButton;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class for a form layout.
 * This class provides access to the views in the layout file via
 * view binding.
 */
public final class FormBinding implements ViewBinding {

    // The root view of the layout, which is the FrameLayout
    @NonNull
    public final FrameLayout rootView;

    // The submit button.
    @NonNull
    public final CustomButton submitButton;

    // The TextInputEditText for the first input field.
    @NonNull
    public final TextInputEditText firstInput;

    // The TextInputEditText for the second input field.
    @NonNull
    public final TextInputEditText secondInput;

    // The binding for the included header content.
    @NonNull
    public final LottieFrameBinding contentHeader;

    /**
     * The TextInputLayout from the layout; it is the only input-related field that is not a
     * TextInputEditText.
     */
    @NonNull
    public final TextInputLayout inputLayout;

    // The MaterialToolbar in the layout.
    @NonNull
    public final MaterialToolbar toolbar;

    // A text view for the title of the form.
    @NonNull
    public final MaterialTextView titleText;

    // A text view for the subtitle of the form.
    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * All nine views must come from the same inflated layout. The constructor only stores the
     * references and never looks views up. Both edit texts have the same type, so passing them in
     * swapped order still compiles.
     */
    public FormBinding(
            @NonNull FrameLayout rootView,
            @NonNull CustomButton submitButton,
            @NonNull TextInputEditText firstInput,
            @NonNull TextInputEditText secondInput,
            @NonNull LottieFrameBinding contentHeader,
            @NonNull TextInputLayout inputLayout,
            @NonNull MaterialToolbar toolbar,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText
    ) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        // Stored as a nested binding rather than a View; reach its views through that binding.
        this.contentHeader = contentHeader;
        this.inputLayout = inputLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Always the FrameLayout passed in, the same instance on every call.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
