/*
 * Shows the other sign-in options screen with email, Google and Apple buttons, a close icon and a
 * terms sentence holding two tappable links. Taps go straight to the view model's handlers. Any
 * empty marker side effect, which the close and email actions post, reaches this fragment's
 * observer and asks the host activity to dismiss. The terms text is built as spans and drops back
 * to the plain sentence if that fails.
 */
package otherauth.view

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.viewModels
import app.fragment.callback.FragmentCallback
import app.ext.getColorCompat
import app.ext.openUrl
import app.model.marker.Marker
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.FragmentOtherAuthBinding
import com.example.englishapp.feature.new_auth.other.view.OtherAuthViewModel
import org.letmespeak.R
import org.orbitmvi.orbit.viewmodel.observe

class OtherAuthFragment2 : OtherAuthFragment() {

    val viewModel: OtherAuthViewModel by viewModels()

    val binding by viewBinding(FragmentOtherAuthBinding::bind)

    /**
     * Runs after super so the created view exists for the binding delegate, and the listeners and
     * observer are wired before the terms text is set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupStateObservers()
        setupTermsText()
    }

    private fun setupTermsText() {
        // Falls back to the plain description when the link spans can't be built
        runCatching {
            buildTermsText()
        }.onSuccess { termsText ->
            with(binding.tvTerms) {
                // LinkMovementMethod lets the ClickableSpans receive taps, and the transparent
                // highlight hides the tap highlight on the link.
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
                text = termsText
            }
        }.onFailure {
            // Same sentence without spans, so both labels still show as plain text.
            binding.tvTerms.text = getString(
                R.string.auth_other_options_description,
                getString(R.string.create_account_terms),
                getString(R.string.create_account_privacy_policy),
            )
        }
    }

    private fun setupListeners() {
        with(binding) {
            btnEmail.setOnClickListener {
                viewModel.onEmailClicked()
            }
            btnGoogle.setOnClickListener {
                viewModel.onGoogleClicked()
            }
            btnApple.setOnClickListener {
                viewModel.onAppleClicked()
            }
            ivClose.setOnClickListener {
                viewModel.onCloseClicked()
            }
        }
    }

    private fun setupStateObservers() {
        viewModel.observe(
            this,
            { state ->
            },
            { marker ->
                when (marker) {
                    // Only the empty marker is handled, and the safe cast means nothing happens
                    // when the activity doesn't implement FragmentCallback.
                    Marker.EmptyMarker -> {
                        (activity as? FragmentCallback)?.onDismiss()
                    }
                }
            },
        )
    }

    /**
     * Formats the description with both link labels, then finds each label in the result and lays
     * a span over it that opens the matching URL.
     */
    fun buildTermsText(): SpannableString {
        // Link labels
        val linkTerms = getString(R.string.create_account_terms)
        val linkPrivacy = getString(R.string.create_account_privacy_policy)
        // Full sentence
        val text = getString(
            R.string.auth_other_options_description,
            linkTerms,
            linkPrivacy
        )
        // Index position of terms and privacy links within the sentence
        val start1 = text.indexOf(linkTerms)
        // Only the first occurrence of each label is linked, and a missing label gives -1, which
        // makes setSpan throw and sends setupTermsText to its fallback.
        val start2 = text.indexOf(linkPrivacy)
        // Create the span and set the links
        return SpannableString(text).apply {
            // A 5-character terms label found at index 20 gives a span over 20 until 25, and
            // EXCLUSIVE_EXCLUSIVE stops it growing over text inserted at either edge.
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        this@OtherAuthFragment2.openUrl(getString(R.string.url_terms))
                    }

                    // Replaces the default link colour with black50 and keeps the underline.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = this@OtherAuthFragment2.getColorCompat(R.color.black50)
                        ds.isUnderlineText = true
                    }
                },
                start1,
                start1 + linkTerms.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        this@OtherAuthFragment2.openUrl(getString(R.string.url_privacy_policy))
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = this@OtherAuthFragment2.getColorCompat(R.color.black50)
                        ds.isUnderlineText = true
                    }
                },
                start2,
                start2 + linkPrivacy.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    companion object
}
