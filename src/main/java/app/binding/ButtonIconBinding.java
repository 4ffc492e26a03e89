/*
 * Keeps a ConstraintLayout root together with a CustomButton, an AppCompatImageView icon and a
 * ShapeableImageView avatar in final fields set once by the constructor; getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.englishapp.feature.core.view.button.CustomButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ButtonIconBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CustomButton button;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ShapeableImageView avatar;

    /**
     * Each argument is stored unchanged, and no field can be reassigned later, so a rebuilt view
     * tree needs a new instance.
     */
    public ButtonIconBinding(@NonNull ConstraintLayout rootView, @NonNull CustomButton button,
            @NonNull AppCompatImageView icon, @NonNull ShapeableImageView avatar) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
        this.avatar = avatar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
