/*
 * Wraps one LinearLayout that is the whole exposed hierarchy, with no child fields; getRoot
 * returns the same layout passed in.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public LinearRootBinding(@NonNull LinearLayout linearLayout) {
        this.rootLayout = linearLayout;
    }

    @Override // ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
