/*
 * Bundles a ConstraintLayout root with a MaterialCardView, two ImageViews and a TextView; getRoot
 * hands back the ConstraintLayout as the ViewBinding root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardImageBinding implements ViewBinding {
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

    /**
     * The two ImageView parameters share a type, so their order alone decides which becomes
     * imageView and which becomes secondImageView; a swapped call still compiles.
     */
    public CardImageBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialCardView cardView, @NonNull ImageView imageView, @NonNull ImageView secondImageView, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.textView = textView;
    }

    @Override // ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
