/*
 * Shows a full-width dialog whose logo follows the view model's avatarUrl state. Its two clicks
 * are sent to the view model, which answers with a side effect that tells the dialog what to do:
 * Closed dismisses it and reports onError to a parent CaptchaCallback, while Idle only dismisses
 * it.
 */
package app.contract2

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.captcha.callback.CaptchaCallback
import app.contract.ContractState
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import com.example.englishapp.databinding.DialogActiveContractBinding
import com.example.englishapp.feature.scholarship.contract.active.view.ActiveContractViewModel
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.observe

class ActiveContractDialog :
    ActiveContractDialogBase() {
    val binding by viewBinding(DialogActiveContractBinding::bind)

    private val viewModel: ActiveContractViewModel by viewModels()

    override fun getTheme(): Int =
        R.style.RoundedCornersDialog

    override fun onStart() {
        super.onStart()
        // The window is sized in onStart, once the dialog exists; the null-safe calls skip this
        // when the fragment has no dialog.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click does not dismiss here; the dialog waits for the side effect the view model
        // posts back.
        binding.btnAction.setOnClickListener {
            viewModel.intent {
                onActionClicked()
            }
        }
        binding.ivClose.setOnClickListener {
            viewModel.intent {
                onDismissClicked()
            }
        }
        // Tied to viewLifecycleOwner, so state and side effects stop arriving once the view is
        // destroyed.
        viewModel.observe(viewLifecycleOwner, state = {
            binding.ivLogo.load(it.avatarUrl)
        }, sideEffect = {
            when (it) {
                ContractState.Idle -> dismiss()
                ContractState.Closed -> {
                    dismiss()
                    (parentFragment as? CaptchaCallback)?.onError()
                }
            }
        })
    }

    companion object
}
