/*
 * Shows the language settings screen: a list of languages taken from the view model's state, plus
 * a progress animation while that state reports loading. A tap on a row goes to
 * LanguageClickHandler, which changes the state; observe then passes each new state to render,
 * which redraws the list. The toolbar and the screen root are padded to clear the system bars.
 */
package languagesettings

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.binding.ImageTextItemBinding
import language2.LanguageItem
import app.hilt.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.FragmentSettingsLaguageBinding
import settingslanguage.SettingsLanguageState
import com.example.englishapp.feature.settings.language.view.SettingsLanguageViewModel
import decoration.DrawableCompositeDecoration
import dev.chrisbanes.insetter.applyInsetter
import language.LanguageDelegate
import language.LanguageDiffCallback
import language.LanguageItemMatcher
import language.LanguageViewHolderFactory
import language.ParentLayoutFactory
import app.fragment.onBackPressed
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.observe

class SettingsLanguageFragment : BaseFragment(R.layout.fragment_settings_laguage) {

    private val binding: FragmentSettingsLaguageBinding by viewBinding(FragmentSettingsLaguageBinding::bind)

    private val viewModel: SettingsLanguageViewModel by viewModels()

    /**
     * Built on first use in onViewCreated; each list it gets is diffed off the main thread with
     * LanguageDiffCallback, so only changed rows are rebound.
     */
    private val adapter by lazy {
        AsyncListDifferDelegationAdapter(LanguageDiffCallback(),
            adapterDelegateViewBinding<LanguageItem, LanguageItem, ImageTextItemBinding>(LanguageViewHolderFactory, LanguageItemMatcher(), ParentLayoutFactory, LanguageDelegate(LanguageClickHandler(viewModel))))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        with(binding) {
            rvLanguage.adapter = adapter
            // With no item animator, rows switch selection at once instead of running
            // RecyclerView's default change animation.
            rvLanguage.itemAnimator = null
            rvLanguage.addItemDecoration(DrawableCompositeDecoration(rvLanguage.resources.getDrawable(R.drawable.item_language_divider, null)))
        }
        // Using viewLifecycleOwner ties state collection to the view's lifecycle rather than the
        // fragment's.
        viewModel.observe(viewLifecycleOwner, state = ::render)
    }

    private fun initListeners() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The toolbar takes the status bar and cutout insets, and the root below takes the
        // navigation bar inset.
        binding.toolbar.applyInsetter {
            type(statusBars = true, displayCutout = true, f = TypeInsets)
        }

        binding.ltRoot.applyInsetter {
            type(navigationBars = true, f = TypeDefaults)
        }

        // System back is handled by an intent that asks the view model's router to exit.
        onBackPressed {
            viewModel.intent {
                viewModel.router.exit()
            }
        }
    }

    private fun render(state: SettingsLanguageState) = binding.run {
        progress.isVisible = state.isProgress
        // When not loading, the animation is paused as well as hidden.
        if (state.isProgress) progress.playAnimation()
        else progress.pauseAnimation()
        // Assigning a new list starts a diff against the previous one.
        adapter.items = state.languageList
    }

    companion object

}
