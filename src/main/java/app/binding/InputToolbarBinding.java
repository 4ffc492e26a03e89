/*
 * Exposes a FrameLayout-rooted screen with a button, one text input inside a TextInputLayout, a
 * toolbar, a MaterialTextView and a nested LottieFrameBinding; getRoot returns the outer frame,
 * while the animation view is reached through headerBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.englishapp.feature.core.view.button.CustomButton;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class InputToolbarBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final CustomButton button;

    @NonNull
    public final TextInputEditText inputText;

    /**
     * A full binding of its own, so headerBinding.getRoot() yields its frame and
     * headerBinding.animationView the animation.
     */
    @NonNull
    public final LottieFrameBinding headerBinding;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialTextView textView;

    /**
     * Every parameter has a distinct type, so the compiler enforces argument order; the
     * constructor only assigns.
     */
    public InputToolbarBinding(@NonNull FrameLayout frameLayout, @NonNull CustomButton customButton, @NonNull TextInputEditText textInputEditText, @NonNull LottieFrameBinding lottieFrameBinding, @NonNull TextInputLayout textInputLayout, @NonNull MaterialToolbar materialToolbar, @NonNull MaterialTextView materialTextView) {
        this.rootFrame = frameLayout;
        this.button = customButton;
        this.inputText = textInputEditText;
        this.headerBinding = lottieFrameBinding;
        this.inputLayout = textInputLayout;
        this.toolbar = materialToolbar;
        this.textView = materialTextView;
    }

    @Override // ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootFrame;
    }
}
