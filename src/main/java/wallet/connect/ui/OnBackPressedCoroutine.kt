package wallet.connect.ui

import com.example.englishapp.feature.wallet.connect.view.ConnectWalletViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class OnBackPressedCoroutine(private val model: ConnectWalletViewModel) :
    suspend (SimpleSyntax<ConnectWalletViewState, ConnectWalletSideEffect>) -> Unit {
    override suspend operator fun invoke(
        scope: SimpleSyntax<ConnectWalletViewState, ConnectWalletSideEffect>,
    ): Unit {
        // Changes neither state nor side effects; back handling is left entirely to the store.
        model.store.onBackPressed()
    }
}
