package app.settings.level

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.s3_2
import androidx.fragment.app.viewModels
import app.insets.applyInsetter
import app.navigation.handleBackPressed
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.FragmentSettingsLevelBinding
import com.example.englishapp.feature.settings.level.view.SettingsLevelViewModel

class SettingsLevelFragment : BaseFragment() {

    private val binding by viewBinding(FragmentSettingsLevelBinding::bind)
    private val viewModel by viewModels<SettingsLevelViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Sends toolbar navigation through the activity's back dispatcher, so it takes the same
        // path as system back.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // Status bar and cutout insets pad the toolbar, while navigation bar insets pad the root,
        // so content clears both edges.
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

        // Back is left to the view model instead of popping the fragment here.
        handleBackPressed {
            viewModel.onBackPressed()
        }

        // Observes state and side effects with no-op handlers on the view lifecycle
        s3_2.g(viewModel, viewLifecycleOwner, {}, {}, 2)
    }

    companion object
}
