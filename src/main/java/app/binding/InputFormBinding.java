/*
 * Exposes a form rooted in a FrameLayout: a button, a card, two text inputs with one
 * TextInputLayout, a toolbar, four MaterialTextViews and a nested LottieFrameBinding. The nested
 * binding is itself a ViewBinding, so its frame and animation view are reached through
 * headerBinding rather than as direct fields here; getRoot returns only the outer frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.englishapp.feature.core.view.button.CustomButton;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class InputFormBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final CustomButton button;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextInputEditText inputText;

    @NonNull
    public final TextInputEditText secondInputText;

    /**
     * Created by LottieFrameBinding.bind or its constructor; headerBinding.getRoot() gives its own
     * frame, not this binding's root.
     */
    @NonNull
    public final LottieFrameBinding headerBinding;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView hintText;

    @NonNull
    public final MaterialTextView footerText;

    /**
     * Twelve positional arguments, several sharing a type: the two TextInputEditTexts fill
     * inputText then secondInputText, and the four MaterialTextViews fill titleText, subtitleText,
     * hintText and footerText in that order. Misordering same-typed arguments compiles but binds
     * the wrong views.
     */
    public InputFormBinding(@NonNull FrameLayout frameLayout, @NonNull CustomButton customButton, @NonNull MaterialCardView materialCardView, @NonNull TextInputEditText textInputEditText, @NonNull TextInputEditText textInputEditText2, @NonNull LottieFrameBinding lottieFrameBinding, @NonNull TextInputLayout textInputLayout, @NonNull MaterialToolbar materialToolbar, @NonNull MaterialTextView materialTextView, @NonNull MaterialTextView materialTextView2, @NonNull MaterialTextView materialTextView3, @NonNull MaterialTextView materialTextView4) {
        this.rootFrame = frameLayout;
        this.button = customButton;
        this.cardView = materialCardView;
        this.inputText = textInputEditText;
        this.secondInputText = textInputEditText2;
        this.headerBinding = lottieFrameBinding;
        this.inputLayout = textInputLayout;
        this.toolbar = materialToolbar;
        this.titleText = materialTextView;
        this.subtitleText = materialTextView2;
        this.hintText = materialTextView3;
        this.footerText = materialTextView4;
    }

    @Override // ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootFrame;
    }
}
