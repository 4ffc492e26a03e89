/*
 * Holds a CardView root and two plain View dividers in final fields set by the constructor;
 * getRoot returns the CardView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardDividerBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    /**
     * dividerOne and dividerTwo share the View type, so swapping them compiles without error.
     */
    public CardDividerBinding(@NonNull CardView rootView,
            @NonNull View dividerOne, @NonNull View dividerTwo) {
        this.rootView = rootView;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
