/*
 * Pairs a ConstraintLayout root with a single CustomButton in final fields; getRoot returns the
 * root, while button gives direct access to the child.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.englishapp.feature.core.view.button.CustomButton;

public final class ButtonPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomButton button;

    /**
     * No lookup or check happens here; the caller supplies both views.
     */
    public ButtonPanelBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
