package app.welcome5

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.auth.create.NavigationClickListener
import app.welcome4.WelcomeLanguageSelection
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.FragmentWelcomeLanguageBinding
import com.example.englishapp.feature.welcome.language.view.WelcomeLanguageViewModel
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import exit.ExitDialogFragment
import fragment.onBackPressed
import language.LanguageDelegate
import language.LanguageDiffCallback
import language.LanguageItemMatcher
import language.LanguageViewHolderFactory
import language.ParentLayoutFactory
import n30.d_2
import o30.b_2
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.observe
import welcome.progress.WelcomeProgressBinder

@AndroidEntryPoint
class WelcomeLanguageFragment : BaseFragment() {
    private val binding by viewBinding(FragmentWelcomeLanguageBinding::bind)

    private val viewModel by viewModels<WelcomeLanguageViewModel>()

    /**
     * Lazy, so viewModel is first read in onViewCreated, once the fragment is attached.
     */
    private val adapter by lazy {
        d_2(
            LanguageDiffCallback(),
            b_2(
                LanguageDelegate(LanguageClickFunction(viewModel)),
                LanguageItemMatcher,
                ParentLayoutFactory,
                LanguageViewHolderFactory(),
            ),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses go to the view model as an intent rather than being handled here.
        onBackPressed {
            viewModel.intent(OnBackPressedAction())
        }
        with(binding) {
            toolbar.setNavigationOnClickListener(NavigationClickListener(this@WelcomeLanguageFragment, 1))
            btnContinue.setOnClickListener { viewModel.intent(OnContinueClickedAction(viewModel)) }
            // The toolbar is padded for the status bar and cutout, and the content root for the
            // navigation bar.
            toolbar.applyInsetter(ToolbarInsets)
            ltRoot.applyInsetter(ContentInsets)
            rvLanguage.adapter = adapter
            // No item animator, so every state emission redraws the list without item animations.
            rvLanguage.itemAnimator = null
        }
        // Tied to viewLifecycleOwner, so state and effects stop arriving once the view is
        // destroyed.
        viewModel.observe(
            viewLifecycleOwner,
            state = { viewState ->
                val isLoading = viewState.isLoading
                binding.progress.isVisible = isLoading
                if (isLoading) {
                    binding.progress.e()
                } else {
                    binding.progress.b()
                }
                adapter.b(viewState.languages)
                // The continue button is shown only once a language is selected
                binding.flContinue.isVisible = viewState.selectedLanguage != null
                WelcomeProgressBinder.bind(binding.levelProgressBar, viewState.levelProgress)
            },
            sideEffect = { selection ->
                when (selection) {
                    // Only Empty opens the exit dialog. Other selections are ignored here.
                    WelcomeLanguageSelection.Empty -> showExitDialog()
                    else -> Unit
                }
            },
        )
    }

    /**
     * Создает и открывает диалог выхода
     */
    private fun showExitDialog() = ExitDialogFragment().show(childFragmentManager, "ExitDialogFragment")
}
