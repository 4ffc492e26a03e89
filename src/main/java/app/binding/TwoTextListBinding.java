/*
 * Holds a CoordinatorLayout root, two TextViews and a RecyclerView list in final fields set once
 * by the constructor; getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TwoTextListBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final RecyclerView list;

    /**
     * titleText and subtitle are both TextView, so a swapped call compiles and puts each label in
     * the other's field.
     */
    public TwoTextListBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView titleText,
            @NonNull TextView subtitle, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitle = subtitle;
        this.list = list;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
