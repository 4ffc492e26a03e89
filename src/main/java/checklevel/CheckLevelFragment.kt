/*
 * Shows the check-level step with a welcome progress bar and sends the user either onward or into
 * a skip dialog. System and toolbar back presses both go through the view model and come back as a
 * SkipDialogAction side effect carrying the current welcome progress. The side-effect handler then
 * opens SkipTrainingDialogFragment for grammar training. Continue plays a tap through the progress
 * repository and navigates to the welcome-level screen built from that same progress. State
 * updates only redraw the progress bar.
 */
package checklevel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.FragmentCheckLevelBinding
import app.fragment.onBackPressed
import app.navigation.WelcomeLevelScreenFactory
import app.welcome.state.CheckLevelAction
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.example.englishapp.feature.welcome.check.level.view.CheckLevelViewModel
import dev.chrisbanes.insetter.applyInsetter
import dialog.skiptraining.SkipTrainingDialogFragment
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.viewmodel.observe
import skip.training.SkipTrainingArg
import skip.training.TrainingType
import welcome.progress.bindProgress

class CheckLevelFragment : HiltCheckLevelFragment() {

	private val binding: FragmentCheckLevelBinding by viewBinding(FragmentCheckLevelBinding::bind)

	private val viewModel: CheckLevelViewModel by viewModels()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		onBackPressed {
			viewModel.intent {
				postSideEffect(CheckLevelAction.SkipDialogAction(state.welcomeProgress))
			}
		}

		// The toolbar arrow goes through the dispatcher so it gets the same handling as a system
		// back press.
		binding.toolbar.setNavigationOnClickListener {
			requireActivity().onBackPressedDispatcher.onBackPressed()
		}

		binding.btnContinue.setOnClickListener {
			viewModel.intent {
				viewModel.progressRepository.playRecognitionTap()
				val screen = WelcomeLevelScreenFactory(state.welcomeProgress)
				viewModel.navigator.navigateTo(FragmentScreen(fragmentCreator = screen))
			}
		}

		// Status-bar and cutout insets pad the toolbar, and navigation-bar insets pad the root
		// layout.
		binding.toolbar.applyInsetter {
			type(statusBars = true, displayCutout = true) {
				padding()
			}
		}
		binding.ltRoot.applyInsetter {
			type(navigationBars = true) {
				padding()
			}
		}

		// Collection is scoped to the view lifecycle, not the fragment's, so updates stop once the
		// view is destroyed.
		viewModel.observe(
			lifecycleOwner = viewLifecycleOwner,
			state = {
				binding.pbWelcome.bindProgress(it.welcomeProgress)
			},
			sideEffect = ::sideEffect
		)
	}

	private fun sideEffect(it: CheckLevelAction) {
		when (it) {
			is CheckLevelAction.SkipDialogAction -> {
				val welcomeProgress = it.welcomeProgress
				SkipTrainingDialogFragment.newInstance(
					SkipTrainingArg(TrainingType.Grammar, welcomeProgress)
				).show(childFragmentManager, "SkipTrainingDialog")
			}
		}
	}

	companion object
}
