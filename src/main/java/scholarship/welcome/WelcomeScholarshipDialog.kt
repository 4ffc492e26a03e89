/*
 * Shows a full-width dialog whose action button is forwarded to WelcomeScholarshipViewModel, which
 * then drives the dialog through orbit state and side effects. Each emitted state calls render,
 * which rebuilds the description from string resources. The DISMISS side effect closes the dialog,
 * and any other side effect is ignored. The binding is made from the already-inflated view, so it
 * is usable only from onViewCreated onward.
 */
package scholarship.welcome

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.DialogWelcomeScholarshipBinding
import com.example.englishapp.feature.scholarship.welcome.business.WelcomeScholarshipEvent
import com.example.englishapp.feature.scholarship.welcome.business.WelcomeScholarshipState
import com.example.englishapp.feature.scholarship.welcome.view.WelcomeScholarshipViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.orbitmvi.orbit.viewmodel.observe
import org.letmespeak.R
import extensions.colorOf

@AndroidEntryPoint
class WelcomeScholarshipDialog : BaseDialogFragment() {

    override fun getTheme() = R.style.RoundedCornersDialog

    private val viewModel: WelcomeScholarshipViewModel by viewModels()

    private val binding: DialogWelcomeScholarshipBinding by viewBinding(DialogWelcomeScholarshipBinding::bind)

    override fun onStart() {
        super.onStart()
        // This runs in onStart, once the dialog window exists. The window spans the screen width,
        // and its height follows the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnAction.setOnClickListener {
            viewModel.onActionClicked()
        }

        // Passing this fragment as lifecycle owner scopes state and side-effect collection to its
        // lifecycle.
        viewModel.observe(
            this,
            ::render,
            sideEffect = {
                when (it) {
                    WelcomeScholarshipEvent.DISMISS -> {
                        dismiss()
                    }
                    else -> Unit
                }
            }
        )
    }

    private fun render(state: WelcomeScholarshipState) {
        // The output depends on this fixed value and on string resources, not on the fields of
        // state.
        val scholarship = "100"
        val text = getString(R.string.welcome_scholarship_description, scholarship)
        val scholarshipText = getString(R.string.welcome_scholarship_terminated)
        // indexOf returns -1 if the terminated text does not occur in the description. The span
        // then starts at -1, setSpan throws, and runCatching absorbs the exception.
        val scholarshipFrom = text.indexOf(scholarshipText)
        val scholarshipTo = scholarshipFrom + scholarshipText.length
        // This marks the first occurrence of "100". For example, a match at index 12 gives the
        // range 12 to 15, so the icon replaces those three characters.
        val energyFrom = text.indexOf(scholarship)
        val energyTo = energyFrom + scholarship.length

        val spannable = SpannableString(text)
        // Spans are best-effort; the text is shown either way.
        runCatching {
            spannable.setSpan(
                ForegroundColorSpan(colorOf(R.color.red)),
                scholarshipFrom,
                scholarshipTo,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // This runs only if the red span succeeded. A failure in the first setSpan skips the
            // icon too.
            spannable.setSpan(
                ImageSpan(requireContext(), R.drawable.ic_scholarship_energy, DynamicDrawableSpan.ALIGN_BOTTOM),
                energyFrom,
                energyTo,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvDescription.text = spannable
    }

    companion object
}
