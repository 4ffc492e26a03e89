/*
 * Holds a ConstraintLayout root with three FrameLayouts, an AppCompatImageView and a
 * MaterialTextView title, all final and set only by the constructor; getRoot returns the root. The
 * frames are exposed as containers, and nothing here adds children to them.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class FrameGridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final FrameLayout frameThree;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final MaterialTextView title;

    /**
     * frameOne, frameTwo and frameThree share the FrameLayout type, so their order rests on the
     * caller; a swap compiles and mislabels the frames.
     */
    public FrameGridBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameOne,
            @NonNull FrameLayout frameTwo, @NonNull FrameLayout frameThree,
            @NonNull AppCompatImageView image, @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
