/*
 * Starts the claim screen with two intents. One runs UpdateTransactionFeeAction. The other
 * collects the cached profile flow and starts a walletBalanceCoroutine intent for each emitted
 * profile.
 */
package claim.ui

import app.util.logError
import com.example.englishapp.feature.wallet.transaction.claim.view.ClaimTransactionViewModel
import kotlinx.coroutines.flow.catch
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.repeatOnSubscription

/**
 * Launches the initial intents of the claim screen and listens for profile updates.
 */
class ViewReadyCoroutine(
        private val viewModel: ClaimTransactionViewModel
) {

  suspend operator fun invoke() {
    viewModel.intent { UpdateTransactionFeeAction(viewModel)(this) }
    viewModel.intent {
      // Collection runs only while the view is subscribed, and catch logs a flow error, which then
      // ends that collection.
      repeatOnSubscription {
        viewModel.cacheProfile.createFlow(false)
            .catch { logError(it) }
            .collect { viewModel.intent { walletBalanceCoroutine(viewModel, it) } }
      }
    }
  }
}
