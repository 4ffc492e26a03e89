/*
 * Reducer that decides whether the back button is shown. It is always shown in confirm mode;
 * outside confirm mode it is hidden only for the Create screen type.
 */
package valtario

import com.example.englishapp.feature.wallet.passcode.view.ValtaRioViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import app.wallet.model2.ItemType

internal class ShowBackButtonReducer(private val valtaRioViewModel: ValtaRioViewModel) : (SimpleContext<ValtaRioViewState>) -> ValtaRioViewState {
    override fun invoke(context: SimpleContext<ValtaRioViewState>): ValtaRioViewState {
        val state = context.state
        return state.copy(
            isShowBackButton = when {
                state.isConfirmPasscode -> true
                else -> {
                    when (valtaRioViewModel.valtaRioValue.screenType) {
                        // Example: the first entry while creating a wallet gives false, and the
                        // same screen in confirm mode gives true.
                        ItemType.Create -> false
                        else -> true
                    }
                }
            }
        )
    }
}
