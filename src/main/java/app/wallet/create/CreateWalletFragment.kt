/*
 * Hosts the create-wallet Compose UI inside a fragment. onCreateView builds a ComposeView that
 * renders CreateWalletRoute with a fragment-scoped CreateWalletViewModel. onViewCreated sends
 * system back presses to that same view model.
 */
package app.wallet.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.ui.compose.ThemedContainer.ThemedContent
import app.extensions.addBackPressedCallback
import com.example.englishapp.feature.wallet.create.view.CreateWalletViewModel
import app.hilt.BaseFragment

class CreateWalletFragment : BaseFragment() {
    private val viewModel: CreateWalletViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it ends
            // with the fragment's view rather than with the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            ThemedContent {
                CreateWalletRoute(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // System back goes through the view model's onBackPressed, the same method the toolbar
        // navigation icon calls from CreateWalletRoute.
        addBackPressedCallback { viewModel.onBackPressed() }
    }
}
