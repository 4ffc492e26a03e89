/*
 * Shows the wallet top-up screen with Compose from inside a fragment. onCreateView builds a
 * ComposeView and sets its content to TopUpScreenContent, wrapped in ThemedContent and given this
 * fragment. The view model is created lazily on first access and lives as long as the fragment.
 */
package app.topup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import navigation.ResultBus
import results.ResultBusProvider
import app.hilt.BaseFragment
import app.ui.compose.ThemedContainer.ThemedContent
import com.example.englishapp.feature.wallet.topup.view.TopUpWalletViewModel

class TopUpWalletFragment : BaseFragment() {

    val navigator: ResultBus = ResultBusProvider.provide()

    internal val viewModel by viewModels<TopUpWalletViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {

        // Ties disposal of the composition to the view lifecycle, not the fragment's.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        setContent {
            ThemedContent {
                TopUpScreenContent(this@TopUpWalletFragment)
            }
        }
    }

    companion object {
        const val FLAGS = 0
    }
}
