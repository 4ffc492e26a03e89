/*
 * Hosts the transfer screen in a fragment whose only view is a ComposeView showing TransferContent
 * inside the app theme. The composable reads viewModel and router back from the fragment. router
 * is taken from ResultBusProvider when the fragment is constructed.
 */
package transfer.transaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.example.englishapp.feature.wallet.transaction.transfer.view.TransferTransactionViewModel
import app.hilt.BaseFragment
import navigation.ResultBus
import results.ResultBusProvider
import app.ui.compose.ThemedContainer.ThemedContent

/**
 * The router is the app's; BaseFragment supplies the viewModels() factory.
 */
class TransferTransactionFragment : BaseFragment() {

    val router: ResultBus = ResultBusProvider.provide()

    internal val viewModel: TransferTransactionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so the
            // composition follows the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ThemedContent {
                    TransferContent(this@TransferTransactionFragment)
                }
            }
        }
    }
}
