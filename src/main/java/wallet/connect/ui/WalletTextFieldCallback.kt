package wallet.connect.ui

import androidx.compose.foundation.text.KeyboardActionScope

/**
 * The KeyboardActionScope argument is ignored; every invocation only runs onAction.
 */
class WalletTextFieldCallback(private val onAction: () -> Unit) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(p0: KeyboardActionScope) {
        onAction()
    }
}
