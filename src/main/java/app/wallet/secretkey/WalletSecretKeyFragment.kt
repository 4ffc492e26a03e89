/*
 * Hosts the wallet secret-key screen as Compose UI: onCreateView returns a ComposeView that
 * renders WalletSecretKeyContent inside ThemedContainer, passing the fragment so the content and
 * helpers such as postAuthNavigationCoroutine can reach the view model through requireViewModel().
 * onViewCreated then calls handleFragmentCallback on that view model.
 */
package app.wallet.secretkey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.hilt.BaseFragment
import app.ui.compose.ThemedContainer
import com.example.englishapp.feature.wallet.key.view.WalletSecretKeyViewModel
import com.google.android.gms.common.api.Scope

class WalletSecretKeyFragment : BaseFragment() {

    private val viewModel: WalletSecretKeyViewModel by viewModels()

    /**
     * Each UiEvent picks the bottom-sheet content, and actionEventCollector sets one per dialog
     * event.
     */
    sealed interface UiEvent {
        object LoadingUiEvent : UiEvent
        data class ConfirmBackupToAccount(val account: String) : UiEvent
        object ErrorUiEvent : UiEvent
        data class BackupToGoogleDrive(val isLogin:Boolean,val scopes:List<Scope>) : UiEvent
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.handleFragmentCallback()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The composition is disposed with the view's lifecycle owner, not the fragment's.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                ThemedContainer.ThemedContent {
                    WalletSecretKeyContent(screen = this@WalletSecretKeyFragment)()
                }
            }
        }
    }

    fun requireViewModel(): WalletSecretKeyViewModel = viewModel

}
