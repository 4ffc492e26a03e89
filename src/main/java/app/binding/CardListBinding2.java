package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class for the card list layout.
 * This class provides access to the views in the card list layout
 * defined in the layout file via view binding.
 */
public final class CardListBinding2 implements ViewBinding {

    // The root view of the layout, which is the card view.
    @NonNull
    public final CardView cardView;

    // The RecyclerView for displaying a list of items.
    @NonNull
    public final RecyclerView recyclerView;

    // The MaterialTextView for the card title.
    @NonNull
    public final MaterialTextView titleText;

    /**
     * The CardView is the root itself, so there is no separate rootView field. The first argument
     * must be the card.
     */
    public CardListBinding2(
            @NonNull CardView cardView,
            @NonNull RecyclerView recyclerView,
            @NonNull MaterialTextView titleText
    ) {
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    /**
     * Returns the CardView passed first.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return cardView;
    }
}
