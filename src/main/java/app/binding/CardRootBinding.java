/*
 * Wraps a single CardView that is itself the root, so getRoot returns the same view passed to the
 * constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardRootBinding implements ViewBinding {
    @NonNull
    public final CardView rootCard;

    public CardRootBinding(@NonNull CardView cardView) {
        this.rootCard = cardView;
    }

    @Override // ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootCard;
    }
}
