/*
 * Hosts the wallet result screen in a Compose view bound to a view model, and sends back presses
 * to the same done handler that the screen's button calls, so both exits go through one path.
 */
package app.wallet.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.example.englishapp.feature.wallet.result.view.WalletResultViewModel
import app.extensions.addBackPressedCallback
import app.hilt.BaseFragment
import app.ui.compose.ThemedContainer

class WalletResultFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so the screen and the back callback share one view model instance.
     */
    private val viewModel: WalletResultViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Disposes the composition when the view tree's lifecycle is destroyed, tying it to
            // the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            ThemedContainer.ThemedContent {
                WalletResultScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Going back finishes the flow the same way as the done button
        addBackPressedCallback {
            viewModel.onDoneClick()
        }
    }
}
