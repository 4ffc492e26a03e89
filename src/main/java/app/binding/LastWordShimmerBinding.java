/*
 * Holds typed references to the last word set placeholder: a LinearLayoutCompat root, the
 * FrameLayout card, and four plain Views named after the continue button, count, title and type.
 * It has no bind method, so whoever builds it finds the views and passes them in constructor
 * order.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/** View binding of layout item_last_word_set_shimmer: the placeholder of the last word set card. */
public final class LastWordShimmerBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;
    @NonNull
    public final FrameLayout lastWordCard;
    @NonNull
    public final View vContinue;
    @NonNull
    public final View vCount;
    @NonNull
    public final View vTitle;
    @NonNull
    public final View vType;

    public LastWordShimmerBinding(@NonNull LinearLayoutCompat rootView, @NonNull FrameLayout lastWordCard,
            @NonNull View vContinue, @NonNull View vCount, @NonNull View vTitle, @NonNull View vType) {
        this.rootView = rootView;
        this.lastWordCard = lastWordCard;
        this.vContinue = vContinue;
        this.vCount = vCount;
        this.vTitle = vTitle;
        this.vType = vType;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
