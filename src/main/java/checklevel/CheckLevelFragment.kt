package checklevel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.FragmentCheckLevelBinding
import com.example.englishapp.feature.welcome.check.level.business.CheckLevelSideEffect
import com.example.englishapp.feature.welcome.check.level.view.CheckLevelViewModel
import common.addOnBackPressedCallback
import dev.chrisbanes.insetter.applyInsetter
import dialog.skiptraining.SkipTrainingDialogFragment
import navigation.NavCommand
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.viewmodel.observe
import screens.WelcomeLevelScreen
import skip.training.SkipTrainingArg
import welcome.progress.WelcomeProgressBinder

class CheckLevelFragment : HiltCheckLevelFragment() {

	private val binding: FragmentCheckLevelBinding by viewBinding(FragmentCheckLevelBinding::bind)

	private val viewModel: CheckLevelViewModel by viewModels()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Back press shows the skip dialog instead of leaving; progress is read from current state
		// inside the intent.
		addOnBackPressedCallback {
			viewModel.intent {
				postSideEffect(CheckLevelSideEffect.SkipDialogAction(state.welcomeProgress))
			}
		}

		binding.toolbar.setNavigationOnClickListener {
			// Goes through the dispatcher so the back callback above also handles the toolbar
			// arrow.
			requireActivity().onBackPressedDispatcher.onBackPressed()
		}

		binding.btnContinue.setOnClickListener {
			viewModel.intent {
				viewModel.progressRepository.playRecognitionTap()
				val screen = WelcomeLevelScreen(state.welcomeProgress)
				val command = NavCommand.of(null, screen, 3)
				viewModel.router.navigate(command)
			}
		}

		binding.toolbar.applyInsetter {
			// Status bar and cutout padding goes on the toolbar only; the root takes navigation
			// bar padding only, so no inset is applied twice.
			type(statusBars = true, displayCutout = true) {
				padding()
			}
		}
		binding.ltRoot.applyInsetter {
			type(navigationBars = true) {
				padding()
			}
		}

		// viewLifecycleOwner stops collection when the view is destroyed, so binding is never
		// touched afterward.
		viewModel.observe(
			lifecycleOwner = viewLifecycleOwner,
			state = {
				WelcomeProgressBinder.bindProgress(binding.pbWelcome, it.welcomeProgress)
			},
			sideEffect = ::sideEffect
		)
	}

	private fun sideEffect(it: CheckLevelSideEffect) {
		when (it) {
			is CheckLevelSideEffect.SkipDialogAction -> {
				val welcomeProgress = it.welcomeProgress
				SkipTrainingDialogFragment.newInstance(
					SkipTrainingArg(2, welcomeProgress)
				).show(childFragmentManager, "SkipTrainingDialog")
			}
		}
	}

	companion object
}
