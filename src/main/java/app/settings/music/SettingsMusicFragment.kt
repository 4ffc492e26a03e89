/*
 * Shows the music and sound settings screen, where five switches send changes to the view model
 * and its state is drawn back onto them. Each switch change goes either through a listener class
 * that receives this fragment or, for the grammar music switch, straight to toggleMusicInApp. The
 * toolbar and root layout get window-inset padding. A system back press starts an intent that runs
 * OnBackPressedCoroutine. Each state the view model emits during the view's lifecycle is passed to
 * render.
 */
package app.settings.music

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.FragmentSettingsMusicBinding
import app.settings3.SettingsMusicState
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.feature.settings.music.view.SettingsMusicViewModel
import dev.chrisbanes.insetter.applyInsetter
import org.orbitmvi.orbit.viewmodel.observe
import app.fragment.onBackPressed
import org.orbitmvi.orbit.syntax.simple.intent

class SettingsMusicFragment : BaseSettingsMusicFragment() {
    private val binding by viewBinding(FragmentSettingsMusicBinding::bind)

    val viewModel: SettingsMusicViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Dispatching a back press instead of popping directly lets the registered back callbacks
        // handle the arrow too.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.toolbar.applyInsetter(ToolbarInsetsConfigurer)
        binding.ltRoot.applyInsetter(LayoutInsetsConfigurer)

        onBackPressed {
            viewModel.intent { OnBackPressedCoroutine(viewModel)() }
        }

        binding.smMusicInStory.setOnCheckedChangeListener(MusicEnabledListener(this))
        binding.smMusicInGrammar.setOnCheckedChangeListener { _, isChecked ->
            viewModel.toggleMusicInApp(isChecked)
        }
        binding.smSoundsInStory.setOnCheckedChangeListener(MusicToggleListener(this))
        binding.smSoundsInGrammar.setOnCheckedChangeListener(MusicSecondToggleListener(this))
        binding.smSoundsInApp.setOnCheckedChangeListener(MusicThirdToggleListener(this))

        // Tying observation to viewLifecycleOwner stops render calls once the view, and so
        // binding, is destroyed.
        viewModel.observe(viewLifecycleOwner, state = ::render)
    }

    /**
     * Setting isChecked fires the checked-change listeners set above whenever a switch's value
     * actually changes.
     */
    private fun render(state: SettingsMusicState) = with(binding) {
        smMusicInStory.isChecked = state.hasMusicInStory
        // Skips the switch's thumb animation so the rendered state shows at once, as after a
        // rotation.
        smMusicInStory.jumpDrawablesToCurrentState()
        smSoundsInStory.isChecked = state.hasSoundsInStory
        smSoundsInStory.jumpDrawablesToCurrentState()
        smMusicInGrammar.isChecked = state.hasMusicInGrammar
        smMusicInGrammar.jumpDrawablesToCurrentState()
        smSoundsInGrammar.isChecked = state.hasSoundsInGrammar
        smSoundsInGrammar.jumpDrawablesToCurrentState()
        smSoundsInApp.isChecked = state.hasSoundsInApp
        smSoundsInApp.jumpDrawablesToCurrentState()
    }

    companion object
}
