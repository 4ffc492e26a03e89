/*
 * Dialog fragment that asks whether to leave. Its two buttons only forward clicks to
 * ExitViewModel, and the dialog closes itself when the view model emits the Dismiss side effect.
 * The window layout is applied in onStart, after the dialog and its window have been created.
 */
package exit

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.FragmentExitDialogBinding
import com.example.englishapp.feature.settings.exit.view.ExitViewModel
import effect.ExitSideEffect
import org.letmespeak.R
import org.orbitmvi.orbit.viewmodel.observe

class ExitDialogFragment : BaseDialogFragment() {
    private val binding by viewBinding(FragmentExitDialogBinding::bind)

    private val viewModel: ExitViewModel by viewModels()

    override fun getTheme() = R.style.RoundedCornersDialog

    override fun onStart() {
        super.onStart()

        // Makes the dialog full width with its height fitted to the content; the null-safe chain
        // skips this when there is no dialog or window.
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnExit.setOnClickListener { viewModel.onExitClicked() }

        binding.btnStayHere.setOnClickListener { viewModel.onStayHereClicked() }

        // Closes the dialog when the view model asks for it.
        viewModel.observe(viewLifecycleOwner, sideEffect = { sideEffect ->
            if (sideEffect == ExitSideEffect.Dismiss) {
                dismiss()
            }
        })
    }
}
