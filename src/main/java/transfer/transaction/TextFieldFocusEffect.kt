/*
 * Mirrors the text field's focus into the state: invoke reduces with a reducer that copies the
 * state with isShowPasteFromClipboardButton set to the focus flag. Gaining focus sets the flag
 * true, and losing it sets it false.
 */
package transfer.transaction

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class TextFieldFocusEffect(
    private val focused: Boolean
) {
    suspend operator fun <SE : Any> invoke(syntax: SimpleSyntax<SendTokenFromWalletViewState, SE>) {
        syntax.reduce(TextFieldFocusReducer(focused))
    }

    private class TextFieldFocusReducer(
        private val focused: Boolean
    ) : (SimpleContext<SendTokenFromWalletViewState>) -> SendTokenFromWalletViewState {
        override fun invoke(context: SimpleContext<SendTokenFromWalletViewState>): SendTokenFromWalletViewState {
            return context.state.copy(isShowPasteFromClipboardButton = focused)
        }
    }
}
