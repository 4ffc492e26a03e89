/*
 * Renders the claim sheet from the view model's Orbit state. Each recomposition feeds the current
 * amount, maximum, fee, locked balance and amount error into the sheet. User input goes back to
 * the view model through small handler objects. The amount field is fixed to LSTAR.
 */
package claim.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.amount.rememberTextFieldState
import app.amount.WalletButtons.rememberCurrencyButtonState
import app.hilt.BaseFragment
import app.ui.compose.ThemedContainer.ThemedContent
import com.example.englishapp.feature.wallet.transaction.claim.view.ClaimTransactionViewModel
import currency.Currency
import dagger.hilt.android.AndroidEntryPoint
import org.orbitmvi.orbit.compose.collectAsState

/**
 * The claim screen: the in-game LSTAR to claim into the wallet, over the claim sheet.
 */
@AndroidEntryPoint
class ClaimTransactionFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so it lives across configuration changes until the fragment is
     * finished.
     */
    val viewModel: ClaimTransactionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is kept until the fragment's view is destroyed, so returning from
            // the back stack composes anew.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ThemedContent {
                    // Each new state emitted by the Orbit container recomposes the sheet with
                    // fresh values.
                    val state by viewModel.collectAsState()
                    // An amount error does two things: it sets the field's error flag and makes
                    // isCollect false. The done handler gets the fragment itself, while the other
                    // handlers get the view model.
                    claimSheet(
                        amountTextFieldState = rememberTextFieldState(
                            value = state.amount,
                            onValueChange = OnAmountChangeRef(viewModel),
                            onDone = AmountChangedHandler(this@ClaimTransactionFragment),
                            maxAmount = state.maxAmount,
                            onMaxAmountClick = OnMaxClickRef(viewModel),
                            currencyButtonState = rememberCurrencyButtonState(Currency.LSTAR),
                            isError = state.amountError != null,
                        ),
                        swapAmount = state.transactionFee,
                        showLockedBalance = state.showUnclaimedBalanceDisclaimer,
                        unclaimedBalance = state.unclaimedBalance,
                        needToEarn = state.needToEarn,
                        isCollect = state.amountError == null,
                        buttonText = null,
                        onClaimClick = OnClaimClickRef(viewModel),
                    )
                }
            }
        }
    }
}
