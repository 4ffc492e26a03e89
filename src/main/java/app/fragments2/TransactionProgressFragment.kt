/*
 * Hosts the transaction progress screen. The fragment creates a ComposeView whose themed content
 * is ProgressScreenContent, which receives the fragment itself. The view model is scoped to the
 * fragment through viewModels.
 */
package app.fragments2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.hilt.BaseFragment
import app.ui.compose.ThemedContainer.ThemedContent
import com.example.englishapp.feature.wallet.transaction.progress.view.TransactionProgressViewModel

class TransactionProgressFragment : BaseFragment() {

    companion object {
        const val INITIAL_STATE: Int = 0
    }

    val viewModel by viewModels<TransactionProgressViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            // Disposes the composition when the view tree's lifecycle owner is destroyed. That
            // owner follows the fragment's view rather than the fragment, so the composition is
            // released whenever the view is torn down.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            ThemedContent {
                ProgressScreenContent(this@TransactionProgressFragment)
            }
        }
    }
}
