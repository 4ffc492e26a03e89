package app.topup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.painterResource

import colors.AppColors

import m0.z2_2

import org.letmespeak.R

object TopUpWalletComposables {
    /**
     * Draws the back icon with no content description, tinted with AppColors.iconTint.
     */
    val backIconLambda: @Composable () -> Unit = {
        z2_2.a(
            painterResource(R.drawable.ic_back_from_auth),
            null,
            tint = AppColors.iconTint,
        )
    }

    @Composable
    fun TopUpInputContent() {
        // Starts empty and survives recomposition. onAmountChange writes input back here.
        var amount by remember { mutableStateOf("") }
        // No amount error, Google Pay is preselected, and back and continue do nothing.
        TopUpByCardScreen(
            amountToBuy = amount,
            methodName = PayMethod.GooglePay,
            hasAmountError = false,
            onAmountChange = { amount = it },
            onBackPressed = TopUpNoOpAction,
            onContinueClicked = TopUpNoOpAction,
        )
    }
}
