/*
 * Holds a ConstraintLayout root, a plain View divider and a TextView in final fields; getRoot
 * returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DividerTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView text;

    /**
     * divider accepts any View, so passing the wrong view there compiles; only rootView and text
     * are held to their narrower types.
     */
    public DividerTextBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.divider = divider;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
