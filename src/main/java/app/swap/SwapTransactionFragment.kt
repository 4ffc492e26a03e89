/*
 * Hosts the swap screen in a Hilt entry-point fragment whose only view is a ComposeView. When the
 * view is created, it sets themed SwapScreenContent as the content and passes the fragment itself,
 * so the composable can reach the view model. The view model is scoped to this fragment through
 * viewModels(), so it survives view recreation but not the fragment.
 */
package app.swap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.example.englishapp.feature.wallet.transaction.swap.view.SwapTransactionViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.ResultBus
import app.hilt.BaseFragment
import app.ui.compose.ThemedContainer.ThemedContent
import results.ResultBusProvider

@AndroidEntryPoint
class SwapTransactionFragment : BaseFragment() {

    /**
     * Taken from ResultBusProvider when the fragment is constructed, separately from the injected
     * bus below.
     */
    val router: ResultBus = ResultBusProvider.provide()

    /**
     * Set by Hilt field injection, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var factory: ResultBus

    val viewModel: SwapTransactionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ThemedContent {
                    SwapScreenContent(this@SwapTransactionFragment)
                }
            }
        }
    }
}
