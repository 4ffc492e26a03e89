/*
 * Hosts the wallet-connect screen as Compose content inside a fragment, and holds the
 * fragment-scoped view model and the sealed set of bottom-sheet contents. onCreateView builds a
 * ComposeView, applies the ThemedContainer theme and hands the rest to ConnectWalletScreen.
 */
package wallet.connect.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.hilt.BaseFragment
import app.ui.compose.ThemedContainer
import com.example.englishapp.feature.wallet.connect.view.ConnectWalletViewModel
import com.google.android.gms.common.api.Scope

class ConnectWalletFragment : BaseFragment() {

    /**
     * The viewModels delegate scopes this to the fragment and creates it on first access. It is
     * public so that helpers holding the fragment, such as the login-flow launcher, can post
     * intents to it.
     */
    val viewModel  by viewModels<ConnectWalletViewModel>()

    /**
     * Which content the sheet shows. Idle is the value set after a Dismissed side effect.
     */
    sealed interface BottomSheetContent{
        object Idle : BottomSheetContent
        data class RestoreFromGoogleDrive(val isLogin : Boolean,val scopes : List<Scope>): BottomSheetContent
        data class NoBackupFound(val account: String) : BottomSheetContent
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = ComposeView(requireContext())
        view.setContent {
            view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            ThemedContainer.ThemedContent {
                ConnectWalletScreen()
            }
        }
        return view
    }

    // The screen, its sheet and the side-effect collector are composed by ConnectWalletContent2.
    @Composable
    fun ConnectWalletScreen() = ConnectWalletContent2(this)()

}
