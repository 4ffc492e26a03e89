/*
 * Shows the restore-hearts dialog: the restore button sends an intent to an Orbit view model
 * scoped to this dialog, whose state fills in cost and error text. A RestoreHeartsNone side effect
 * or the close button dismisses it, and a parent fragment that is a ParentDialogListener hears of
 * the restore and of each dismissal.
 */
package restore

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.DialogRestoreBinding
import com.example.englishapp.feature.core.view.button.CustomButton
import com.example.englishapp.feature.wordset.restore.view.RestoreHeartsViewModel
import com.google.android.material.textview.MaterialTextView
import app.hilt.BaseDialogFragment
import app.hearts.RestoreHeartsAction
import app.hearts.RestoreHeartsState
import app.restore.RestoreArg
import app.welcome.ParentDialogListener
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.observe

class RestoreHeartsDialog : BaseDialogFragment(R.layout.dialog_restore) {

    override fun getTheme(): Int = R.style.RoundedCornersDialog

    /**
     * FragmentProvider makes this dialog the store owner, so the view model lives with the dialog
     * rather than with its parent.
     */
    private val viewModel: RestoreHeartsViewModel by viewModels(ownerProducer = FragmentProvider(this))

    private val binding: DialogRestoreBinding by viewBinding(BindingFactory())

    companion object {

        fun newInstance(arg: RestoreArg): RestoreHeartsDialog {
            return RestoreHeartsDialog().apply {
                // The key matches what RestoreArgumentProvider reads; for a view model scoped to
                // this fragment, fragment arguments become the SavedStateHandle defaults.
                this.arguments = bundleOf("arg_restore" to arg)
            }
        }
    }

    /**
     * Runs on every dismissal, whether from the close button or after a restore, so the parent is
     * told each time.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (parentFragment as? ParentDialogListener)?.onDialogDismissed()
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        // Width is match-parent whenever a dialog exists; wrap-content is chosen only when dialog
        // is null, and then the safe call skips setLayout.
        val w = if (dialog != null) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each tap launches a new RestoreClickedHandler intent on the view model.
        binding.btnRestore.setOnClickListener { viewModel.intent(RestoreClickedHandler(viewModel)) }
        binding.ivClose.setOnClickListener { dismiss() }
        // Tied to viewLifecycleOwner. Error text is set only for the two known reasons; any other
        // non-null reason shows tvError with whatever text it last held.
        viewModel.observe(
            viewLifecycleOwner,
            state = { state: RestoreHeartsState ->
                binding.tvCost.text = state.cost.toString()
                binding.tvError.visibility = (if (state.reason != null) View.VISIBLE else View.GONE)
                when (state.reason) {
                    "notEnoughLstars" -> binding.tvError.setText(R.string.restore_not_enough_lstars)
                    "internalServiceError" -> binding.tvError.setText(R.string.restore_internal_service_error)
                }
            },
            sideEffect = { action: RestoreHeartsAction ->
                if (action is RestoreHeartsAction.RestoreHeartsNone) {
                    (parentFragment as? ParentDialogListener)?.onRestored()
                    // The parent hears of the restore first, then onDismiss reports the dismissal
                    // as well.
                    dismiss()
                }
            }
        )
    }

    /**
     * Binds the dialog views, failing on the first required view that is missing.
     */
    private class BindingFactory : (Fragment) -> DialogRestoreBinding {

        /**
         * Only root, button, close icon, cost and error views go into the binding, but ivHeart,
         * tvDescription and tvTitle must still exist or binding throws.
         */
        override fun invoke(fragment: Fragment): DialogRestoreBinding {
            val root: View = fragment.requireView()
            val btnRestore = ViewBindings.findChildViewById<CustomButton>(root, R.id.btnRestore) ?: missingView(root, R.id.btnRestore)
            val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.ivClose) ?: missingView(root, R.id.ivClose)
            val ivHeart = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.ivHeart) ?: missingView(root, R.id.ivHeart)
            val tvCost = ViewBindings.findChildViewById<MaterialTextView>(root, R.id.tvCost) ?: missingView(root, R.id.tvCost)
            val tvDescription = ViewBindings.findChildViewById<MaterialTextView>(root, R.id.tvDescription) ?: missingView(root, R.id.tvDescription)
            val tvError = ViewBindings.findChildViewById<MaterialTextView>(root, R.id.tvError) ?: missingView(root, R.id.tvError)
            val tvTitle = ViewBindings.findChildViewById<MaterialTextView>(root, R.id.tvTitle) ?: missingView(root, R.id.tvTitle)
            return DialogRestoreBinding(
                root as ConstraintLayout,
                btnRestore,
                ivClose,
                tvCost,
                tvError,
            )
        }

        /**
         * Returns Nothing, so it fits an elvis branch, and names the missing id by its resource
         * name.
         */
        private fun missingView(root: View, id: Int): Nothing {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }
    }

    /**
     * Supplies the fragment itself as the view model store owner.
     */
    private class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

        override fun invoke(): Fragment = fragment
    }
}
