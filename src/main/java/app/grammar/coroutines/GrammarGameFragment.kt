/*
 * Hosts the grammar game screen in a ComposeView and forwards onStart, onStop and back presses to
 * the view model. Each event runs its handler inside viewModel.intent, so the handler works on the
 * view model's Orbit state container and not on fragment state.
 */
package app.grammar.coroutines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.ui.compose.ThemedContainer.ThemedContent
import app.extensions.addBackPressedCallback
import app.hilt.BaseFragment
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class GrammarGameFragment : BaseFragment() {

    /**
     * Lazily created with fragment scope, so it outlives configuration-driven view recreation.
     */
    val viewModel by viewModels<GrammarGameViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Ties disposal of the composition to the view tree's lifecycle, so the UI is torn
                // down when the fragment's view is destroyed.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                ThemedContent {
                    GameScreenLambda(this@GrammarGameFragment)()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.intent { StartHandler().handle(viewModel) }
    }

    override fun onStop() {
        super.onStop()
        viewModel.intent { OnStopSuspendFn(viewModel)(this) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addBackPressedCallback {
            viewModel.intent { BackPressedHandler(viewModel)(this) }
        }
    }
}
