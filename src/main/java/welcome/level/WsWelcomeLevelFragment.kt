/*
 * Shows the welcome level screen. It binds the progress bar to the view-model state and sends both
 * back presses and toolbar navigation to the skip-training intent. That intent posts a
 * SkipDialogAction, which sideEffectHandler turns into a skip dialog for grammar training. Insets
 * pad the toolbar for the status bar and display cutout, and pad the root for the navigation bar.
 */
package welcome.level

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.fragment.onBackPressed
import app.hilt.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.FragmentWelcomeLevelBinding
import com.example.englishapp.feature.welcome.training.grammar.view.WsWelcomeLevelViewModel
import dev.chrisbanes.insetter.applyInsetter
import dialog.skiptraining.SkipTrainingDialogFragment
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.observe
import org.letmespeak.R
import skip.training.SkipTrainingArg
import skip.training.TrainingType
import welcome.progress.bindProgress

internal class WsWelcomeLevelFragment : BaseFragment(R.layout.fragment_welcome_level) {

    companion object;

    private val binding: FragmentWelcomeLevelBinding by viewBinding(FragmentWelcomeLevelBinding::bind)

    private val viewModel: WsWelcomeLevelViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and the toolbar navigation button both run the same intent, so either one
        // ends in the same skip dialog.
        onBackPressed { viewModel.intent { skipTrainingEffect() } }
        binding.toolbar.setNavigationOnClickListener { viewModel.intent { skipTrainingEffect() } }
        binding.toolbar.apply {
            applyInsetter {
                type(statusBars = true, displayCutout = true) {
                    padding()
                }
            }
        }
        binding.ltRoot.apply {
            applyInsetter {
                type(navigationBars = true) {
                    padding()
                }
            }
        }
        // Observation is tied to viewLifecycleOwner, so collection follows the view's lifecycle
        // rather than the fragment's, and binding is only used while the view exists.
        viewModel.observe(
            viewLifecycleOwner,
            state = { viewState -> binding.levelProgressBar.bindProgress(viewState.welcomeProgress) },
            sideEffect = { action -> sideEffectHandler(action) }
        )
    }

    private fun sideEffectHandler(action: WelcomeLevelAction) {
        when (action) {
            is WelcomeLevelAction.SkipDialogAction -> {
                // The argument fixes the training type to grammar and passes on the progress from
                // the action. The dialog is shown on childFragmentManager under a fixed tag.
                SkipTrainingDialogFragment.newInstance(SkipTrainingArg(TrainingType.Grammar, action.welcomeProgress))
                    .show(childFragmentManager, "SkipTrainingDialog")
            }
        }
    }
}
