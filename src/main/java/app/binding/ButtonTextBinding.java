/*
 * Keeps a LinearLayoutCompat root together with a CustomButton and a MaterialTextView, so callers
 * use the fields directly; getRoot returns the root layout as the ViewBinding contract requires.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.example.englishapp.feature.core.view.button.CustomButton;
import com.google.android.material.textview.MaterialTextView;

public final class ButtonTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final CustomButton button;

    @NonNull
    public final MaterialTextView textView;

    /**
     * Plain assignment with no lookups or checks, so the views have to come from one already
     * inflated hierarchy before this is called.
     */
    public ButtonTextBinding(@NonNull LinearLayoutCompat linearLayoutCompat, @NonNull CustomButton customButton, @NonNull MaterialTextView materialTextView) {
        this.rootLayout = linearLayoutCompat;
        this.button = customButton;
        this.textView = materialTextView;
    }

    @Override // ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
