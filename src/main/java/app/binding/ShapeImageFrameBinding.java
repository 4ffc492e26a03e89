/*
 * Holds a LinearLayout root with two FrameLayouts and two AppCompatTextViews; getRoot returns the
 * LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeImageFrameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final FrameLayout secondFrameLayout;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final AppCompatTextView secondTextView;

    // The image views and the plain text view are accepted but not kept as fields.
    public ShapeImageFrameBinding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull ShapeableImageView shapeableImageView, @NonNull ShapeableImageView shapeableImageView2, @NonNull TextView textView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootLayout = linearLayout;
        // frameLayout and frameLayout2 share a type, so argument order decides which one becomes
        // secondFrameLayout.
        this.frameLayout = frameLayout;
        this.secondFrameLayout = frameLayout2;
        // The field textView is filled from appCompatTextView, the seventh argument, not from the
        // parameter also called textView.
        this.textView = appCompatTextView;
        // The eighth argument shares AppCompatTextView with the seventh, so swapping them compiles
        // but exchanges the two fields.
        this.secondTextView = appCompatTextView2;
    }

    @Override // ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
