/*
 * Hosts the PvP game screen as a Compose view bound to a fragment-scoped PvpGameViewModel. The
 * window is kept awake from onViewCreated until onDestroyView. Back presses go to the view model's
 * onBackPressed.
 */
package app.pvp.socket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.fragment.onBackPressed
import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import pvp.game.screen.PvpGameScreen

class PvpGameFragment : BasePvpGameFragment() {

    private val viewModel by viewModels<PvpGameViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            // Disposes the composition when the view detaches from its window or is released from
            // a pooling container.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            PvpGameScreen(viewModel)
        }
    }

    override fun onDestroyView() {

        // Undoes the keep-awake flag added in onViewCreated, so later screens can let the display
        // sleep again.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        onBackPressed { viewModel.onBackPressed() }
    }
}
