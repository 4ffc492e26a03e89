/*
 * Holds only a CardView root and references no child views; callers needing card methods use
 * rootView, since getRoot returns it typed as View.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardSimpleBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    public CardSimpleBinding(@NonNull CardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
