/*
 * Runs the login screen. The toolbar, links, fields and submit button forward user input to
 * NewLoginViewModel. Orbit's observe, scoped to the view lifecycle, renders each state and side
 * effect. Both local clicks and emitted state set the password field's masking and end icon, so
 * whichever came last wins. A reset-email side effect fills the reset card's text and starts a
 * chained animation: the card slides in and fades in, pauses, then slides out, fades out and
 * hides. The Card listeners drive this chain and call back into animateCardAlpha.
 */
package app.login.actions

import android.animation.ObjectAnimator
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.FragmentNewLoginBinding
import app.binding.LottieFrameBinding
import com.example.englishapp.feature.core.view.button.CustomButton
import com.example.englishapp.feature.new_auth.login.view.NewLoginViewModel
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import app.extensions.showKeyboard
import app.login.state.LoginAction
import app.ui.dpToPx
import app.util.setLoadingVisible
import dev.chrisbanes.insetter.applyInsetter
import org.letmespeak.R
import org.orbitmvi.orbit.viewmodel.observe

class NewLoginFragment : HiltLoginFragment() {

    /**
     * The factory calls requireView, so reading the binding only works while the fragment has a
     * view.
     */
    private val binding by viewBinding(LoginBindingFactory)

    private val viewModel by viewModels<NewLoginViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is padded by the status bar and cutout insets. The reset card below gets the
        // same insets as a margin, so its resting position sits beneath the status bar.
        binding.toolbar.applyInsetter {
            type(statusBars = true, displayCutout = true) { padding() }
        }
        binding.toolbar.setNavigationOnClickListener {
            // Going through the dispatcher lets any registered back callbacks run before the
            // default back behaviour.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.cvReset.applyInsetter {
            type(statusBars = true, displayCutout = true) { margin() }
        }

        // Click Listener for the link text
        binding.tvCreate.setOnClickListener {
            viewModel.onSignUp()
        }

        binding.tvForgetPassword.setOnClickListener {
            viewModel.onForgetPassword()
        }

        binding.etLogin.showKeyboard()

        // The end icon appears only while the password field has focus. Regaining focus always
        // shows the show-password icon, whatever the current masking is.
        binding.etPassword.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.tilPassword.endIconDrawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_new_show_password)
            } else {
                binding.tilPassword.endIconDrawable = null
            }
        }

        binding.tilPassword.setEndIconOnClickListener {
            // The current mode is read from the transformation method itself:
            // HideReturnsTransformationMethod means the text is readable. For example, a masked
            // field gives false here, so the text is revealed and the hide icon is set.
            val isPasswordVisible =
                binding.etPassword.transformationMethod == HideReturnsTransformationMethod.getInstance()
            binding.etPassword.transformationMethod = if (isPasswordVisible) {
                PasswordTransformationMethod.getInstance()
            } else {
                HideReturnsTransformationMethod.getInstance()
            }

            // The icon matches the new mode. After revealing, it offers to hide. After masking, it
            // offers to show.
            val icon = if (!isPasswordVisible) {
                R.drawable.ic_new_hide_password
            } else {
                R.drawable.ic_new_show_password
            }
            binding.tilPassword.endIconDrawable = ContextCompat.getDrawable(requireContext(), icon)
        }

        // Handle button click
        binding.btnAction.setOnClickListener {
            // The raw field texts are sent as they are, with no trimming or checks in the
            // fragment.
            viewModel.onSubmit(
                email = binding.etLogin.text.toString(),
                password = binding.etPassword.text.toString(),
            )
        }

        // Each emitted state rewrites the masking and icon, so a local toggle lasts only until the
        // next state. The order of the checks matters. An icon cleared because isShowIcon is false
        // is set again when isShowPassword is true. When isShowPassword and isHidePassword are
        // both true, the last block wins and leaves the field masked with the show icon.
        viewModel.observe(
            viewLifecycleOwner,
            state = { state ->
                binding.progress.setLoadingVisible(state.isProgress)
                binding.tvError.isVisible = state.isError

                if (!state.isShowIcon) {
                    binding.tilPassword.endIconDrawable = null
                }

                val isChecked = state.isShowPassword
                if (isChecked) {
                    binding.tilPassword.endIconDrawable =
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_new_hide_password)
                }

                binding.etPassword.transformationMethod = if (isChecked) {
                    HideReturnsTransformationMethod.getInstance()
                } else {
                    PasswordTransformationMethod.getInstance()
                }

                if (state.isHidePassword) {
                    binding.tilPassword.endIconDrawable =
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_new_show_password)
                    binding.etPassword.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
            },
            sideEffect = { action ->
                if (action is LoginAction.ResetEmailAction) {
                    // The text is built as the fixed message, a newline, and then the email. If
                    // the message is 20 characters long, start is 21 and the bold span covers only
                    // the email. SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at start bold and
                    // text appended at the end plain.
                    val builder = SpannableStringBuilder()
                    builder.append(getString(R.string.forget_password_result))
                    builder.append("\n")
                    val start = builder.length
                    builder.append(action.email)

                    builder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        builder.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    binding.tvEmail.text = builder

                    // 64 dp is converted to pixels and negated, so the card starts 64 dp above its
                    // layout position. The same value is reused as the slide-out target, so the
                    // card leaves the way it came.
                    val cardHeight = (-dpToPx(64)).toFloat()
                    // Show the card and animate its opacity and fade-in effect
                    val slideInAnimation =
                        ObjectAnimator.ofFloat(
                            binding.cvReset,
                            View.TRANSLATION_Y,
                            cardHeight,
                            0f
                        )
                            .apply {
                                // CardShowListener shows the card and fades it in when the 300 ms
                                // slide starts. CardSlideOutListener waits for the end and then
                                // schedules the delayed slide-out.
                                addListener(CardShowListener(this@NewLoginFragment, binding.cvReset))
                                addListener(CardSlideOutListener(binding.cvReset, cardHeight, this@NewLoginFragment))
                                duration = 300
                            }
                    slideInAnimation.start()
                }
            },
        )
    }

    /**
     * The fade starts from the card's current alpha rather than a fixed value, so a fade that
     * begins mid-way moves smoothly toward the target. It lasts 300 ms, the same as the slide-in.
     */
    internal fun animateCardAlpha(cardView: MaterialCardView, targetAlpha: Float) {
        val fadeAnimation =
            ObjectAnimator.ofFloat(
                cardView,
                View.ALPHA,
                cardView.alpha,
                targetAlpha
            ).apply {
                duration = 300
            }
        fadeAnimation.start()
    }

    companion object {
        // Binds the layout, failing with the id of the first required view that is missing
        private val LoginBindingFactory: (Fragment) -> FragmentNewLoginBinding =
            { fragment: Fragment ->
                val view = fragment.requireView()
                var id = R.id.btnAction
                val binding = run bind@{
                    // Each lookup first stores its id, so the failure message below names the view
                    // that was missing. The container, login layout and title are only checked for
                    // presence and are not passed to the binding.
                    val button = view.findViewById<CustomButton>(id) ?: return@bind null
                    id = R.id.cvReset
                    val cardView = view.findViewById<MaterialCardView>(id) ?: return@bind null
                    id = R.id.etLogin
                    val inputText = view.findViewById<TextInputEditText>(id) ?: return@bind null
                    id = R.id.etPassword
                    val secondInputText = view.findViewById<TextInputEditText>(id) ?: return@bind null
                    id = R.id.llContainer
                    view.findViewById<LinearLayoutCompat>(id) ?: return@bind null
                    id = R.id.progress
                    val progressView = view.findViewById<View>(id) ?: return@bind null
                    val progress = LottieFrameBinding.bind(progressView)
                    id = R.id.tilLogin
                    view.findViewById<TextInputLayout>(id) ?: return@bind null
                    id = R.id.tilPassword
                    val inputLayout = view.findViewById<TextInputLayout>(id) ?: return@bind null
                    id = R.id.toolbar
                    val toolbar = view.findViewById<MaterialToolbar>(id) ?: return@bind null
                    id = R.id.tvCreate
                    val titleText = view.findViewById<MaterialTextView>(id) ?: return@bind null
                    id = R.id.tvEmail
                    val subtitleText = view.findViewById<MaterialTextView>(id) ?: return@bind null
                    id = R.id.tvError
                    val errorText = view.findViewById<MaterialTextView>(id) ?: return@bind null
                    id = R.id.tvForgetPassword
                    val footerText = view.findViewById<MaterialTextView>(id) ?: return@bind null
                    id = R.id.tvTitle
                    view.findViewById<MaterialTextView>(id) ?: return@bind null
                    // The root view must be a FrameLayout. Any other root fails here with a
                    // ClassCastException, not with the NullPointerException below.
                    FragmentNewLoginBinding(
                        view as FrameLayout,
                        button,
                        cardView,
                        inputText,
                        secondInputText,
                        progress,
                        inputLayout,
                        toolbar,
                        titleText,
                        subtitleText,
                        errorText,
                        footerText
                    )
                }
                binding ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )
            }
    }
}
