/*
 * Shows a screen with an OK button and a description in which the contact-us phrase becomes a
 * clickable ContactUsSpan. The view binding is built by hand. The OK click runs the view model's
 * onOkClickedAction inside an Orbit intent, and each state emission rebuilds the description text.
 * A tap on the span posts a ContactUs side effect, which the sideEffect handler here answers by
 * sharing the zipped logs.
 */
package app.fraud.nftbanned

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.FragmentNftBannedBinding
import com.example.englishapp.feature.core.view.button.CustomButton
import com.example.englishapp.feature.fraud.nft.view.NftBannedViewModel
import com.google.android.material.textview.MaterialTextView
import app.contact.ContactUsState
import extensions.handleFileShared
import extensions.shareFile
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.observe

/**
 * Representation of Nft banned screen
 */
class NftBannedFragment : NftBannedBaseFragment() {

    private val binding by viewBinding { fragment: Fragment ->
        val view = fragment.requireView()
        // id always names the first missing view, so the exception below reports btnOk if it is
        // absent and tvDescription otherwise.
        var id = R.id.btnOk
        val btnOk = ViewBindings.findChildViewById<View>(view, R.id.btnOk) as CustomButton?
        if (btnOk != null) {
            id = R.id.tvDescription
            val tvDescription = ViewBindings.findChildViewById<View>(view, R.id.tvDescription) as MaterialTextView?
            if (tvDescription != null) {
                return@viewBinding FragmentNftBannedBinding(view as LinearLayoutCompat, btnOk, tvDescription)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    /**
     * ContactUsSpan reads this property, so its intent runs on this same view model instance.
     */
    internal val viewModel: NftBannedViewModel by viewModels()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            btnOk.setOnClickListener {
                viewModel.intent { viewModel.onOkClickedAction() }
            }
        }
        // The state value is ignored; every emission rebuilds the same text from resources.
        viewModel.observe(viewLifecycleOwner, state = { _ ->
            runCatching {
                val resultText = getString(R.string.nft_banned_description)
                val contactUsText = getString(R.string.banned_contact_us)
                // For example, a 30-character description containing the phrase at index 7 with
                // length 10 gives a span of 7 to 17. If the phrase is absent, indexOf returns -1,
                // and setSpan throws for the negative start. runCatching catches that, so
                // onSuccess is skipped and the description is left unchanged.
                val spanStart = resultText.indexOf(contactUsText)
                val spanEnd = spanStart + contactUsText.length
                SpannableString(resultText).apply {
                    setSpan(
                        ContactUsSpan(this@NftBannedFragment),
                        spanStart,
                        spanEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }.onSuccess { text ->
                with(binding.tvDescription) {
                    // Without LinkMovementMethod the TextView does not pass taps to the
                    // ClickableSpan.
                    movementMethod = LinkMovementMethod.getInstance()
                    // Transparent highlight stops the tapped span from showing a coloured
                    // selection background.
                    highlightColor = Color.TRANSPARENT
                    this.text = text
                }
            }
        }, sideEffect = { effect ->
            if (effect is ContactUsState.ContactUs) {
                // Shares the zip from the side effect and calls handleFileShared when sharing
                // completes.
                shareFile(effect.zip) {
                    handleFileShared()
                }
            }
        }
        )
    }
}
