/*
 * A dialog that shows the avatar from TerminateContractViewModel state and closes itself as the
 * contract state changes. The action button runs terminateAction through collectLatestIn, and the
 * close icon dismisses directly. Observation is bound to viewLifecycleOwner, so state callbacks
 * stop once the view is destroyed.
 */
package app.scholarship.terminate

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.captcha.callback.CaptchaCallback
import app.terminate.ContractState
import app.terminate.TerminateContractState
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import com.example.englishapp.databinding.DialogTerminateContractBinding
import com.example.englishapp.feature.scholarship.contract.terminate.view.TerminateContractViewModel
import org.letmespeak.R
import orbit.syntax.collectLatestIn
import org.orbitmvi.orbit.viewmodel.observe

class TerminateContractDialog : BaseDialogFragment() {

    private val viewModel by viewModels<TerminateContractViewModel>()
    private val binding by viewBinding(DialogTerminateContractBinding::bind)

    override fun getTheme(): Int {
        return R.style.RoundedCornersDialog
    }


    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so the size is set here: full width, with height
        // fitting the content.
        dialog?.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnAction.setOnClickListener {
            viewModel.collectLatestIn { terminateAction(viewModel) }
        }
        binding.ivClose.setOnClickListener { dismiss() }
        viewModel.observe(viewLifecycleOwner, ::handleState, ::handleContractState)
    }

    private fun handleContractState(contractState: ContractState) {
        when (contractState) {
            ContractState.Active -> {
                (parentFragment as? CaptchaCallback)?.onCancel()
                dismiss()
            }

            ContractState.Idle -> dismiss()
            else -> Unit
        }
    }

    private fun handleState(state: TerminateContractState) {
        binding.ivLogo.load(state.avatarUrl)
    }

    companion object
}
