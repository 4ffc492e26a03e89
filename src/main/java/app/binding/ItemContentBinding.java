/*
 * Holds typed references to one content card's views: the ConstraintLayout root, the card, two
 * images and a text. It has no bind method, so the code that builds it must find the views itself
 * and pass them to the constructor in the order root, card, first image, second image, text.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of item_content (one topic card of the welcome content screen).
 */
public final class ItemContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView secondImageView;

    @NonNull
    public final TextView textView;

    public ItemContentBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialCardView cardView,
            @NonNull ImageView imageView, @NonNull ImageView secondImageView, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
