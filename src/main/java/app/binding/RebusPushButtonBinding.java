/*
 * Holds a ConstraintLayout root, a RebusLittlePushButtonView and a TextView label in final fields;
 * getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.englishapp.view.customview.RebusLittlePushButtonView;

public final class RebusPushButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RebusLittlePushButtonView pushButton;

    @NonNull
    public final TextView label;

    public RebusPushButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull RebusLittlePushButtonView pushButton, @NonNull TextView label) {
        this.rootView = rootView;
        this.pushButton = pushButton;
        this.label = label;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
