package wallet.connect.ui

import k0.u0_2

/**
 * The u0_2 argument is ignored; every invocation only runs onAction.
 */
class WalletTextFieldCallback(private val onAction: () -> Unit) : Function1<u0_2, Unit> {
    override fun invoke(p0: u0_2) {
        onAction()
    }
}
