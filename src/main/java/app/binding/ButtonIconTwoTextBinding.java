/*
 * Holds a ConstraintLayout root, a CustomButton, an AppCompatImageView icon and two
 * MaterialTextViews, with the same field set and order as ButtonIconTextBinding. The two classes
 * are distinct types, so one cannot be passed where the other's type is expected.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.englishapp.feature.core.view.button.CustomButton;
import com.google.android.material.textview.MaterialTextView;

public final class ButtonIconTwoTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomButton button;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitle;

    /**
     * Arguments are stored as given, with no null or type check beyond what the compiler enforces.
     */
    public ButtonIconTwoTextBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton button,
            @NonNull AppCompatImageView icon, @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitle) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
