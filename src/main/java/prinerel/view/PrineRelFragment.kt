package prinerel.view

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.g
import androidx.fragment.app.viewModels
import backpress.handleBackPressed
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.FragmentCheckVocabularyBinding
import com.example.englishapp.feature.welcome.check.vocabulary.business.CheckVocabularySideEffect
import dialog.skiptraining.SkipTrainingDialogFragment
import orbit.syntax.b
import skip.training.SkipTrainingArg
import welcome.progress.bindProgress

class PrineRelFragment : BaseWelcomeFragment() {

    private val binding by viewBinding(FragmentCheckVocabularyBinding::bind)
    private val viewModel by viewModels<PrineRelViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses go to the view model instead of leaving the screen, so the user can be
        // offered the skip dialog first.
        handleBackPressed {
            viewModel.b(OnBackPressedCoroutine())
        }
        // Sending the toolbar's navigation click through the dispatcher makes it reach the back
        // handler registered above.
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.btnContinue.setOnClickListener {
            viewModel.b(OnContinueCoroutine(viewModel))
        }
        // The last argument is the default-argument mask of the insets type builder.
        b70.g_2.a(binding.toolbar) { insetter: b70.f_2 ->
            b70.f_2.a(insetter, false, true, true, { type: b70.e_2 -> b70.e_2.b(type) }, 219)
        }
        b70.g_2.a(binding.ltRoot) { insetter: b70.f_2 ->
            b70.f_2.a(insetter, true, false, false, { type: b70.e_2 -> b70.e_2.b(type) }, 253)
        }
        // The view lifecycle owner is passed because binding is only valid while the fragment's
        // view exists.
        viewModel.g(
            viewLifecycleOwner,
            collector = { state -> binding.pbWelcome.bindProgress(state.welcomeProgress) },
            sideEffect = ::sideEffect,
        )
    }

    private fun sideEffect(action: CheckVocabularySideEffect) {
        when (action) {
            is CheckVocabularySideEffect.SkipDialogAction -> {
                // Shown in childFragmentManager so the dialog belongs to this fragment.
                SkipTrainingDialogFragment.newInstance(SkipTrainingArg(1, action.welcomeProgress))
                    .show(childFragmentManager, "SkipTrainingDialog")
            }
        }
    }

    companion object
}
