/*
 * Shows a dialog whose title and description come from the view model's ErrorContractState. Both
 * clicks run Orbit intents that post the Initial side effect. The observer answers that side
 * effect by dismissing, so either button closes the dialog through the view model rather than
 * directly. Listeners and observers are set up in onViewCreated because the binding and
 * viewLifecycleOwner need the view to exist.
 */
package app.scholarship.error

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.viewModels
import app.error.ContractState as ContractSideEffect
import app.error.ErrorContractState
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.DialogErrorContractBinding
import com.example.englishapp.feature.scholarship.contract.error.view.ErrorContractViewModel
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.observe

class ErrorContractDialog : BaseDialogFragment() {

    private val binding by viewBinding(DialogErrorContractBinding::bind)
    private val viewModel: ErrorContractViewModel by viewModels()

    override fun getTheme() = R.style.RoundedCornersDialog

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; the dialog spans the full
        // width and its height follows the content.
        dialog?.window?.setLayout(
            MATCH_PARENT,
            WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        initObservers()
    }

    private fun initListeners() {
        binding.btnAction.setOnClickListener { viewModel.intent { postActionClicked() } }
        binding.ivClose.setOnClickListener { viewModel.intent { postDismissClicked() } }
    }


    private fun initObservers() {
        viewModel.observe(viewLifecycleOwner, state = ::renderState, sideEffect = ::renderSideEffect)
    }

    private fun renderState(state: ErrorContractState) {
        // Takes the first two components of source, title then description.
        val (title, description) = state.source
        binding.apply {
            tvTitle.text = title
            tvDescription.text = description
        }
    }

    private fun renderSideEffect(sideEffect: ContractSideEffect) {
        // Any other side effect is ignored.
        if (sideEffect == ContractSideEffect.Initial) {
            dismiss()
        }
    }

    companion object
}
