/*
 * Fragment that shows the competition settings screen as Compose content inside the app theme. Its
 * CompetitionSettingsViewModel is scoped to this fragment, so the same instance survives
 * configuration changes.
 */
package pvp.competition.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.hilt.BaseFragment
import app.ui.compose.ThemedContainer
import com.example.englishapp.feature.pvp.settings.view.CompetitionSettingsViewModel

internal class CompetitionSettingsFragment : BaseFragment() {

    private val viewModel: CompetitionSettingsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it
            // follows the fragment's view rather than window detachment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            ThemedContainer.ThemedContent {
                CompetitionSettingsScreen(viewModel = viewModel)
            }
        }
    }
}
