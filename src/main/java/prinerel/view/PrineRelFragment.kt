/*
 * Hosts the vocabulary-check screen, wiring back press, toolbar navigation and the Continue button
 * to Orbit intents on PrineRelViewModel. State updates redraw the progress bar from
 * welcomeProgress, and SkipDialogAction side effects open the skip-training dialog, both only
 * while the view lifecycle is active.
 */
package prinerel.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.hilt.BaseFragment
import app.fragment.onBackPressed
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.FragmentCheckVocabularyBinding
import com.example.englishapp.feature.welcome.check.vocabulary.view.PrineRelViewModel
import dev.chrisbanes.insetter.applyInsetter
import dialog.skiptraining.SkipTrainingDialogFragment
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.observe
import skip.training.SkipTrainingArg
import skip.training.TrainingType
import welcome.WelcomeAction
import welcome.progress.bindProgress

class PrineRelFragment : BaseFragment(R.layout.fragment_check_vocabulary) {

    private val binding by viewBinding(FragmentCheckVocabularyBinding::bind)
    private val viewModel by viewModels<PrineRelViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses run the back-press intent, which requests the skip dialog.
        onBackPressed {
            viewModel.intent(OnBackPressedCoroutine())
        }
        binding.toolbar.setNavigationOnClickListener {
            // Forwarded to the dispatcher so the toolbar arrow goes through the same back handling
            // as the system button.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.btnContinue.setOnClickListener {
            viewModel.intent(OnContinueCoroutine(viewModel))
        }
        // Insets become padding: status bar and cutout on the toolbar, navigation bar on the root
        // layout.
        binding.toolbar.applyInsetter {
            type(statusBars = true, displayCutout = true) { padding() }
        }
        binding.ltRoot.applyInsetter {
            type(navigationBars = true) { padding() }
        }
        // Bound to viewLifecycleOwner so collection stops when the view is destroyed.
        viewModel.observe(
            viewLifecycleOwner,
            state = { state -> binding.pbWelcome.bindProgress(state.welcomeProgress) },
            sideEffect = ::sideEffect,
        )
    }

    private fun sideEffect(action: WelcomeAction) {
        when (action) {
            is WelcomeAction.SkipDialogAction -> {
                // Shown in childFragmentManager under a fixed tag, with Words as the training type
                // and the progress taken from the action.
                SkipTrainingDialogFragment.newInstance(SkipTrainingArg(TrainingType.Words, action.welcomeProgress))
                    .show(childFragmentManager, "SkipTrainingDialog")
            }
        }
    }

    companion object
}
