/*
 * Pairs a LinearLayoutCompat root with one MaterialTextView, so callers set text through the
 * field; getRoot returns the root layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class LinearTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final MaterialTextView textView;

    /**
     * Only assigns with no lookup, so both views have to come from the same inflated hierarchy.
     */
    public LinearTextBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull MaterialTextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @Override // ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
