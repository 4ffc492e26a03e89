package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class for the compose header layout.
 * This class provides access to the ComposeView and MaterialTextView widgets
 * defined in the compose header layout file.
 */
public final class ComposeHeaderBinding implements ViewBinding {

    // The root view of the layout, which is a ConstraintLayout.
    @NonNull
    public final ConstraintLayout rootView;

    // A MaterialTextView for the title of the compose header.
    @NonNull
    public final MaterialTextView titleText;

    // A MaterialTextView for the body text of the compose header.
    @NonNull
    public final MaterialTextView bodyText;

    // A ComposeView for the compose content.
    @NonNull
    public final ComposeView composeView;

    /**
     * The parameter order (root, composeView, titleText, bodyText) differs from the field order.
     * Callers must follow the parameters. The two text views share a type, so swapping them
     * compiles and exchanges title and body.
     */
    public ComposeHeaderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ComposeView composeView,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView bodyText
    ) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    // The root view of the layout, which is a ConstraintLayout.
    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
