/*
 * Hosts the wallet settings screen as a Compose view inside a settings fragment, wrapped in the
 * app theme, and turns its three clicks into view-model calls. The toolbar navigation click and
 * the system back press both end in the same onBackPressed call, so leaving the screen is handled
 * in one place. The view model is created lazily on first access, which here happens only when one
 * of these callbacks runs.
 */
package app.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.ui.compose.ThemedContainer.ThemedContent
import app.extensions.addBackPressedCallback
import app.settings5.BaseSettingsFragment
import com.example.englishapp.feature.wallet.settings.view.WalletSettingsViewModel

class WalletSettingsFragment : BaseSettingsFragment() {

    private val settingsViewModel: WalletSettingsViewModel by viewModels()

    /**
     * Held as fields so the screen receives the same function instances on every recomposition,
     * not new lambdas each time.
     */
    private val onBackPressedClick: () -> Unit = { settingsViewModel.onBackPressed() }

    private val onPrivateKeyClick: () -> Unit = { settingsViewModel.onPrivateKeyClick() }

    private val onResetPasscodeClick: () -> Unit = { settingsViewModel.onResetPasscodeClick() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            ThemedContent {
                WalletSettingsScreen(
                    onNavigationClick = onBackPressedClick,
                    onPrivateKeyClick = onPrivateKeyClick,
                    onResetPasscodeClick = onResetPasscodeClick
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        addBackPressedCallback {
            settingsViewModel.onBackPressed()
        }
    }
}
