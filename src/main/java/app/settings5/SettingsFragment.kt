/*
 * Hosts the settings Compose screen in a fragment and connects it to SettingsViewModel:
 * onCreateView builds the themed UI, then onViewCreated sends back presses to the view model and
 * starts collecting its output.
 */
package app.settings5

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.ui.compose.ThemedContainer.ThemedContent
import app.fragment.onBackPressed
import com.example.englishapp.feature.settings.new_settings.view.SettingsViewModel
import orbit.syntax.collectLatestIn

class SettingsFragment : BaseSettingsFragment() {
    /**
     * Scoped to the fragment, so the same instance outlives recreation of the view.
     */
    private val viewModel: SettingsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view's lifecycle, so the composition is
            // released when the fragment's view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                ThemedContent {
                    SettingScreen(viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onBackPressed { viewModel.backPressedCoroutine() }
        viewModel.collectLatestIn { viewCreatedCollector(viewModel) }
    }
}
