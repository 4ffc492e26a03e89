package wallet.connect.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState
import org.orbitmvi.orbit.syntax.simple.intent

internal class LaunchLoginFlowLambda(private val scope: CoroutineScope,
                             private val hostState: ModalBottomSheetState,
                             private val fragment: ConnectWalletFragment
) : () -> Unit {
    override fun invoke(){
        // hostState.hide() completes before the intent is posted, so the login flow starts only after
        // it.
        scope.launch {
            hostState.hide()
            with(fragment.viewModel) {
                intent(transformer = LoginGoogleCoroutine(this))
            }
        }
    }
}
