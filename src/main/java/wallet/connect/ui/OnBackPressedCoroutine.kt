package wallet.connect.ui

import com.example.englishapp.feature.wallet.connect.view.ConnectWalletViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class OnBackPressedCoroutine(private val model: ConnectWalletViewModel) :
    suspend (SimpleSyntax<ConnectWalletViewState, ConnectWalletEffect>) -> Unit {
    override suspend operator fun invoke(
        scope: SimpleSyntax<ConnectWalletViewState, ConnectWalletEffect>,
    ): Unit {
        // Changes neither state nor side effects; back handling is left entirely to the router.
        model.accountInteractor.exit()
    }
}
