/*
 * Hosts WelcomeFoundScreen in a fragment by returning a ComposeView whose content is wrapped in
 * ThemedContainer.ThemedContent. The fragment-scoped view model is created lazily on first access
 * and handed to the screen.
 */
package app.fragments3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.ui.compose.ThemedContainer
import com.example.englishapp.feature.welcome.found.view.WelcomeFoundViewModel

class WelcomeFoundFragment : BaseHiltFragment() {
    private val viewModel: WelcomeFoundViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // The composition is disposed when the lifecycle of the view tree is destroyed, not
            // when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            ThemedContainer.ThemedContent {
                WelcomeFoundScreen(viewModel = viewModel)
            }
        }
    }
}
