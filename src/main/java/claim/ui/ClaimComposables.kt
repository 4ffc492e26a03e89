/*
 * Private previews of claim screen pieces built from hard-coded values: an amount sheet, a
 * locked-balance label and the currency icon. Only cachedLambda is reachable from outside, and it
 * exposes the icon composable as a stored lambda.
 */
package claim.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.amount.rememberAmountTextFieldState
import app.amount.rememberCurrencyButtonState
import currency.Currency
import app.currency.CurrencyIcons
import swap.SwapAmount
import diagnostics.f

internal object ClaimComposables {

    @Composable
    private fun AmountFieldContent() {
        // The local text state survives recomposition through remember; onAmountChange writes to
        // it and onError resets it to an empty string.
        var amount by remember { mutableStateOf("") }
        // The field is built disabled and not loading, while the sheet itself is marked loading,
        // so both states show at once.
        claimSheet(
            amountFieldState = rememberAmountTextFieldState(
                amount = amount,
                onAmountChange = { amount = it },
                onError = { amount = "" },
                isAlert = false,
                hint = "1 000",
                error = null,
                currencyState = rememberCurrencyButtonState(Currency.LSTAR),
                onBackFromError = null,
                isLoading = false,
                isEnabled = false,
            ),
            transactionFee = SwapAmount.PercentAmount("0.5"),
            isLoading = true,
            unclaimedBalance = "2 500",
            needToEarn = "10 000",
            isFreeCharacterDisclaimerVisible = true,
            maxAmount = "disabled",
            onMaxClicked = NoOpAction,
        )
    }

    @Composable
    private fun AmountRangeLabelContent() {
        lockedBalanceText(
            "1 000",
            "10 000",
        )
    }

    @Composable
    private fun ClaimIconContent(maxAmount: String) {
        Image(
            painterResource(CurrencyIcons.iconFor(Currency.LSTAR)),
            null,
            modifier = Modifier.f(),
            alignment = Alignment.f,
        )
    }

    /**
     * The lambda is created once with the object, so callers get the same instance on every
     * composition, and the string argument is passed straight to ClaimIconContent.
     */
    val cachedLambda: @Composable (String) -> Unit = { ClaimIconContent(it) }

}
