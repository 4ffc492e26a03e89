/*
 * Holds composable content for the paywall UI: a back icon tinted with the app's icon colour and a
 * sample amount-entry screen with fixed wallet and balance strings. The sample keeps the typed
 * amount and a balance-error flag in remembered state. Its button actions toggle the error flag,
 * while the screen's own all-amount action fills in the balance value of 100.
 */
package app.ui.paywall

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import org.letmespeak.R
import colors.AppColors
import transaction.ButtonActions
import transaction.rememberButtonActions

/**
 * contentDescription is null, so accessibility services get no label for this icon.
 */
val backIconContent: (@Composable () -> Unit) = { Icon(painter = painterResource(R.drawable.ic_back_from_auth), contentDescription = null, tint = AppColors.iconTint) }

// Sample content for the transfer amount screen
private val amountFieldComposable: (@Composable () -> Unit) = {
    val amount = remember { mutableStateOf("") }
    val isBalanceErrorState: MutableState<Boolean> = remember { mutableStateOf<Boolean>(false) }
    val amountValue: String = amount.value
    val isBalanceError: Boolean = isBalanceErrorState.value
    val buttonActions: ButtonActions = rememberButtonActions(onClickAll = { isBalanceErrorState.value = isBalanceErrorState.value == false })
    val walletUrlSafe: String = "123"
    val balance: String = "100"
    TransferTransactionAmountScreen(walletUrlSafe, balance, amountValue, isBalanceError, false, buttonActions, onAmountChanged = {
        amount.value = it
    }, onConfirm = {
    }, onBack = {
    }, onClickAll = {
        amount.value = "100"
    })
}
