package app.settings.music

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.FragmentSettingsMusicBinding
import app.settings3.SettingsMusicState
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.feature.settings.music.view.SettingsMusicViewModel
import dev.chrisbanes.insetter.applyInsetter
import orbit.syntax.collectLatestIn
import org.orbitmvi.orbit.viewmodel.observe
import rw.doOnBackPressed

class SettingsMusicFragment : BaseSettingsMusicFragment() {
    private val binding by viewBinding(FragmentSettingsMusicBinding::bind)

    private val viewModel: SettingsMusicViewModel by viewModels()

    companion object

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { close() }
        // The toolbar is padded for the status bar and cutout, and the root for the navigation
        // bar.
        binding.toolbar.applyInsetter(ToolbarInsetsConfigurer)
        binding.ltRoot.applyInsetter(LayoutInsetsConfigurer)

        doOnBackPressed {
            // Back press is handed to the view model as a coroutine instead of closing directly.
            collectLatestIn(viewModel, OnBackPressedCoroutine(viewModel, null))
        }

        binding.smMusicInStory.setOnCheckedChangeListener(MusicEnabledListener(this))
        binding.smMusicInGrammar.setOnCheckedChangeListener { _, _ ->
            viewModel.toggleMusicInApp()
        }
        binding.smSoundsInStory.setOnCheckedChangeListener(MusicToggleListener(this))
        binding.smSoundsInGrammar.setOnCheckedChangeListener(MusicSecondToggleListener(this))
        binding.smSoundsInApp.setOnCheckedChangeListener(MusicThirdToggleListener(this))

        // Tied to viewLifecycleOwner, so rendering stops when the view is destroyed, even if the
        // fragment lives on.
        viewModel.observe(viewLifecycleOwner, state = ::render)
    }

    private fun render(state: SettingsMusicState) = with(binding) {
        smMusicInStory.isChecked = state.hasMusicInStory
        // Skips the switch thumb animation, so restored or external state shows at once instead of
        // sliding.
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
}
