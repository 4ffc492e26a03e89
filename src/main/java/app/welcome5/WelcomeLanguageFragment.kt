/*
 * Shows the welcome language list, sends user actions to WelcomeLanguageViewModel as Orbit intents
 * and renders the state that comes back. Back presses, the continue button and language taps each
 * become an intent. The view model replies with state updates, which refresh the progress
 * indicator, the list, the continue button and the level progress. It also replies with
 * WelcomeLanguageSelection side effects, and of these only Empty opens the exit dialog. Insets for
 * the toolbar and root layout are applied when the view is created, alongside the click wiring.
 */
package app.welcome5

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.welcome4.WelcomeLanguageSelection
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.FragmentWelcomeLanguageBinding
import com.example.englishapp.feature.welcome.language.view.WelcomeLanguageViewModel
import dev.chrisbanes.insetter.applyInsetter
import exit.ExitDialogFragment
import app.hilt.BaseFragment
import app.fragment.onBackPressed
import app.binding.ImageTextItemBinding
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import language2.LanguageItem
import org.letmespeak.R
import language.LanguageDelegate
import language.LanguageDiffCallback
import language.LanguageItemMatcher
import language.LanguageViewHolderFactory
import language.ParentLayoutFactory
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.observe
import welcome.progress.bindProgress

class WelcomeLanguageFragment : BaseFragment(R.layout.fragment_welcome_language) {
    private val binding by viewBinding(FragmentWelcomeLanguageBinding::bind)

    private val viewModel by viewModels<WelcomeLanguageViewModel>()

    /**
     * Lazy, so the adapter and the view model its click callback captures are first built in
     * onViewCreated; the fragment then keeps the same instance across view recreations.
     */
    private val adapter by lazy {
        AsyncListDifferDelegationAdapter(
            LanguageDiffCallback(),
            adapterDelegateViewBinding<LanguageItem, LanguageItem, ImageTextItemBinding>(
                LanguageViewHolderFactory,
                LanguageItemMatcher(),
                ParentLayoutFactory,
                LanguageDelegate(LanguageClickFunction(viewModel)),
            ),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBackPressed {
            viewModel.intent(OnBackPressedAction())
        }
        with(binding) {
            // Routes the toolbar arrow through the activity's back dispatcher so it goes down the
            // same path as a system back press.
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            btnContinue.setOnClickListener { viewModel.intent(OnContinueClickedAction(viewModel)) }
            toolbar.applyInsetter(ToolbarInsets)
            ltRoot.applyInsetter(ContentInsets)
            rvLanguage.adapter = adapter
            // With no item animator, list updates from the differ apply without change animations.
            rvLanguage.itemAnimator = null
        }
        // Collection is tied to viewLifecycleOwner, so state and side effects stop arriving once
        // the view is destroyed.
        viewModel.observe(
            viewLifecycleOwner,
            state = { viewState ->
                val isLoading = viewState.isProgress
                binding.progress.isVisible = isLoading
                if (isLoading) {
                    binding.progress.show()
                } else {
                    binding.progress.hide()
                }
                adapter.items = viewState.items
                // The continue button is shown only once a language is selected
                binding.flContinue.isVisible = viewState.selected != null
                binding.levelProgressBar.bindProgress(viewState.welcomeProgress)
            },
            sideEffect = { selection ->
                when (selection) {
                    // Only the Empty selection triggers anything here; every other side effect is
                    // ignored.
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
