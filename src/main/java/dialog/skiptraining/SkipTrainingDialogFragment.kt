/*
 * Shows the skip-training question as a dialog. Both buttons only forward clicks to the view
 * model, and the dialog closes only on the view model's Dismiss side effect. The argument travels
 * in the fragment's arguments under the key that SkipTrainingArgsProvider reads.
 */
package dialog.skiptraining

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.example.englishapp.feature.welcome.dialog.skip.view.SkipTrainingViewModel
import org.letmespeak.R
import org.orbitmvi.orbit.viewmodel.observe
import skip.training.SkipTrainingArg
import skipstate.SkipTrainingAction
import viewmodels.FragmentViewModelFactories

/**
 * Asks whether to skip a welcome training: skipping goes on to the step after the training,
 * continuing closes the dialog.
 */
class SkipTrainingDialogFragment : DialogFragment(R.layout.dialog_skip_training) {

    private val viewModel: SkipTrainingViewModel by viewModels()

    /**
     * The app's factory builds this fragment's view models and is handed the fragment along with
     * the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = FragmentViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.btnSkip).setOnClickListener { viewModel.onSkip() }
        view.findViewById<Button>(R.id.btnContinue).setOnClickListener { viewModel.onContinue() }
        // Side effects are observed with the view's lifecycle owner, so their collection is tied
        // to the view and not to the fragment.
        viewModel.observe(viewLifecycleOwner, sideEffect = { action ->
            when (action) {
                // dismissAllowingStateLoss also closes the dialog after its state has been saved,
                // where dismiss would throw.
                SkipTrainingAction.Dismiss -> dismissAllowingStateLoss()
            }
        })
    }

    companion object {
        fun newInstance(arg: SkipTrainingArg) = SkipTrainingDialogFragment().apply {
            // This key must match the one SkipTrainingArgsProvider reads, or its requireNotNull
            // fails.
            arguments = bundleOf("arg_skip_training" to arg)
        }
    }
}
