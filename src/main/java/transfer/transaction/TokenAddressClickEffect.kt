package transfer.transaction

import com.example.englishapp.feature.wallet.transaction.transfer.model.TokenAddressUiModel
import com.example.englishapp.feature.wallet.transaction.transfer.view.TransferTransactionViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

class TokenAddressClickEffect(
    private val address: TokenAddressUiModel,
    private val viewModel: TransferTransactionViewModel
) {
    suspend operator fun <SE : Any> invoke(syntax: SimpleSyntax<SendTokenViewState, SE>) {
        // Only addresses of another key source fill the recipient field
        val otherKeySource = address as? TokenAddressUiModel.OtherKeySource ?: return
        // The key is reduced into state before the continue intent is queued, so that step reads
        // the new recipient.
        syntax.reduce(TokenAddressReducer(otherKeySource.pubKey))
        viewModel.intent { ContinueClickAction(viewModel)(this) }
    }

    private class TokenAddressReducer(
        private val address: String
    ) : (SimpleContext<SendTokenViewState>) -> SendTokenViewState {
        override fun invoke(context: SimpleContext<SendTokenViewState>): SendTokenViewState {
            return context.state.copy(publicKey = address)
        }
    }
}
