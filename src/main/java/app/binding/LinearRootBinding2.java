/*
 * Wraps only a LinearLayoutCompat root with no child references; the field keeps the
 * LinearLayoutCompat type, while getRoot returns the same object as a View.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    public LinearRootBinding2(@NonNull LinearLayoutCompat rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
