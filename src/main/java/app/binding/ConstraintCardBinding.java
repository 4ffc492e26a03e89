/*
 * Holds a ConstraintLayout root with a CustomButton, a ShapeableImageView and four
 * MaterialTextViews, so callers set them through fields rather than lookups; getRoot returns the
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.englishapp.feature.core.view.button.CustomButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ConstraintCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CustomButton btnStart;

    @NonNull
    public final ShapeableImageView ivLogo;

    @NonNull
    public final MaterialTextView tvContractCount;

    @NonNull
    public final MaterialTextView tvContractDescription;

    @NonNull
    public final MaterialTextView tvRarity;

    @NonNull
    public final MaterialTextView tvReward;

    /**
     * The four MaterialTextView parameters map by position to tvContractCount,
     * tvContractDescription, tvRarity and tvReward, in that order. Because they share a type,
     * passing them in another order compiles but fills the wrong fields, and nothing here checks
     * them.
     */
    public ConstraintCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CustomButton customButton, @NonNull ShapeableImageView shapeableImageView, @NonNull MaterialTextView materialTextView, @NonNull MaterialTextView materialTextView2, @NonNull MaterialTextView materialTextView3, @NonNull MaterialTextView materialTextView4) {
        this.rootLayout = constraintLayout;
        this.btnStart = customButton;
        this.ivLogo = shapeableImageView;
        this.tvContractCount = materialTextView;
        this.tvContractDescription = materialTextView2;
        this.tvRarity = materialTextView3;
        this.tvReward = materialTextView4;
    }

    @Override // ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
