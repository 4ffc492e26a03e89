package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Root plus three ItemBinding fields, not Views; all final, set only in the constructor.
 */
public final class ThreeItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final ItemBinding itemOne;

    @NonNull
    public final ItemBinding itemTwo;

    @NonNull
    public final ItemBinding itemThree;

    /**
     * The three ItemBinding arguments share a type, so their order is unchecked.
     */
    public ThreeItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull ItemBinding itemOne,
            @NonNull ItemBinding itemTwo, @NonNull ItemBinding itemThree) {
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
