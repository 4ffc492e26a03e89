/*
 * Shows the settings level screen. It binds the layout, pads the toolbar and root view for system
 * insets, and passes back presses to the view model. The toolbar's navigation button goes through
 * the activity's back dispatcher instead of calling the view model directly.
 */
package app.settings.level

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.fragment.onBackPressed as handleBackPressed
import app.hilt.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.FragmentSettingsLevelBinding
import com.example.englishapp.feature.settings.level.view.SettingsLevelViewModel
import dev.chrisbanes.insetter.applyInsetter
import org.letmespeak.R
import org.orbitmvi.orbit.viewmodel.observe

class SettingsLevelFragment : BaseFragment(R.layout.fragment_settings_level) {

    private val binding by viewBinding(FragmentSettingsLevelBinding::bind)
    /**
     * Scoped to this fragment, so the same instance lives until the fragment itself is destroyed.
     */
    private val viewModel by viewModels<SettingsLevelViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // Pads the toolbar so it sits below the status bar and any display cutout.
        binding.toolbar.applyInsetter {
            type(statusBars = true, displayCutout = true) {
                padding()
            }
        }

        // Keeps the root content clear of the navigation bar.
        binding.ltRoot.applyInsetter {
            type(navigationBars = true) {
                padding()
            }
        }

        handleBackPressed {
            viewModel.onBackPressed()
        }

        // Observes state and side effects with no-op handlers on the view lifecycle
        viewModel.observe(viewLifecycleOwner, state = {}, sideEffect = {})
    }

    companion object
}
