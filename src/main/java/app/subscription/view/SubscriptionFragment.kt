/*
 * Hosts the subscription screen as Compose content inside a fragment, using the fragment-scoped
 * view model. Back presses and view destruction become view model intents, so navigation and
 * cleanup run through the same orbit container as the screen.
 */
package app.subscription.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.subscription.screen.SubscriptionScreen
import app.ui.compose.ThemedContainer
import app.hilt.BaseFragment
import app.fragment.onBackPressed
import com.example.englishapp.feature.subscription.view.onNavigationClickCoroutine
import com.example.englishapp.feature.subscription.view.SubscriptionViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class SubscriptionFragment : BaseFragment() {

    private val viewModel: SubscriptionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The composition is disposed when the view tree's lifecycle owner is destroyed,
                // which ties it to the fragment's view rather than to the fragment.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                ThemedContainer.ThemedContent {
                    SubscriptionScreen(viewModel)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Sent before super.onDestroyView, so the view model hears of it while the view still
        // exists.
        viewModel.intent { destroyView(viewModel) }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each back press is forwarded as an intent to the navigation coroutine, which receives
        // the view model and the intent scope.
        onBackPressed {
            viewModel.intent { onNavigationClickCoroutine(viewModel, this) }
        }
    }
}
