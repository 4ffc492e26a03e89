/*
 * Wraps one FrameLayout that is the whole exposed hierarchy; getRoot returns the same frame given
 * to the constructor, and there are no child fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameRootBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    public FrameRootBinding(@NonNull FrameLayout frameLayout) {
        this.rootFrame = frameLayout;
    }

    @Override // ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootFrame;
    }
}
