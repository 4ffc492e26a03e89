package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Root plus three CupsStarsBinding fields, not Views; all final, set only in the constructor.
 */
public final class ThreeItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final CupsStarsBinding itemOne;

    @NonNull
    public final CupsStarsBinding itemTwo;

    @NonNull
    public final CupsStarsBinding itemThree;

    /**
     * The three CupsStarsBinding arguments share a type, so their order is unchecked.
     */
    public ThreeItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull CupsStarsBinding itemOne,
            @NonNull CupsStarsBinding itemTwo, @NonNull CupsStarsBinding itemThree) {
        this.rootView = rootView;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
