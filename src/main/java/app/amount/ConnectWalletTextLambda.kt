/*
 * Defines a stateless composable that shows the connect-wallet placeholder string in the
 * placeholder color and body style.
 */
package app.amount

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import colors.AppColors
import org.letmespeak.R
import typography.AppTypography

val ConnectWalletTextLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.connect_wallet_text_placeholder),
        color = AppColors.textPlaceholder,
        style = AppTypography.body
    )
}
