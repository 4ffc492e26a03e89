/*
 * Compose pieces for topping up a wallet: a section showing the public key with a copy callback, a
 * caption between two Indicator elements, two payment-method panels, and a form for the amount to
 * buy. Both payment panels reuse PayMethodPanel, which puts a title on the left and a caller-given
 * icon on the right inside a clickable WhitePanel. Nothing here keeps state of its own; values
 * come in as parameters and user actions leave through callbacks, so the caller owns the amount
 * text and the error flag.
 */
package app.topup

import app.amount.PrivateKey
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.drawing.Indicator
import org.letmespeak.R
import colors.AppColors
import typography.AppTypography
import app.ui.Divider
import app.ui.PrimaryButton
import app.ui.WhitePanel

/**
 * Passes its title string and icon to PayMethodPanel by position, so the argument order must match
 * that function's signature.
 */
@Composable
fun TopUpDebitCardButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    PayMethodPanel(
        modifier,
        stringResource(id = R.string.top_up_debit_card_title),
        PayMethodIconHolder.visaMcIcon,
        onClick
    )
}

@Composable
fun GooglePayButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    PayMethodPanel(
        modifier,
        stringResource(id = R.string.google_pay),
        PayMethodIconHolder.googlePayIcon,
        onClick
    )
}

@Composable
fun CryptoSection(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both Indicator elements have weight 1f, so they split whatever width the caption and its
        // two 8 dp gaps leave, which keeps the text centred.
        Indicator(modifier = Modifier.weight(1f))
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.top_up_buy_crypto_with),
            color = AppColors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTypography.caption,
        )
        Spacer(Modifier.width(8.dp))
        Indicator(modifier = Modifier.weight(1f))
    }
}

/**
 * icon runs in RowScope so it can use Row modifiers such as weight or align; onClick goes to
 * WhitePanel rather than to any child.
 */
@Composable
fun PayMethodPanel(
    modifier: Modifier = Modifier,
    text: String,
    icon: (@Composable RowScope.() -> Unit),
    onClick: () -> Unit
) {
    WhitePanel(
        modifier = modifier,
        onClick = onClick
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(20.dp))
            Text(
                text = text,
                modifier = Modifier
                    .padding(vertical = 16.dp),
                color = AppColors.textPrimary,
                style = AppTypography.title,
            )
            // This weighted spacer takes all free width, pushing the icon and its 20 dp end gap to
            // the right edge whatever the title length.
            Spacer(Modifier.weight(1f))
            icon()
            Spacer(Modifier.width(20.dp))
        }

    }
}

/**
 * publicKey is handed to PrivateKey as given, with no formatting here.
 */
@Composable
fun TopUpWallet(
    publicKey: String,
    modifier: Modifier = Modifier,
    onCopyToClipboardClick: () -> Unit,
    onGooglePayClick: () -> Unit,
    onDebitCardClick: () -> Unit
) {
    // There is no top padding, so the Divider sits flush with the top edge, while start, end and
    // bottom get 16 dp.
    Column(
        modifier = modifier
            .padding(
                start = 16.dp,
                end = 16.dp,
                bottom = 16.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Divider()
        Spacer(Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.top_up_wallet_title),
            color = AppColors.textPrimary,
            style = AppTypography.title
        )
        Spacer(Modifier.height(24.dp))
        PrivateKey(
            key = publicKey,
            onCopyToClipboardClick = onCopyToClipboardClick,
        )
        Spacer(Modifier.height(28.dp))
        CryptoSection(Modifier.fillMaxWidth())
        Spacer(Modifier.height(30.dp))
        GooglePayButton(onClick = onGooglePayClick)
        Spacer(Modifier.height(14.dp))
        TopUpDebitCardButton(onClick = onDebitCardClick)
    }
}

/**
 * The card form: the chosen way of paying as its title, the amount to buy and continue, which
 * opens the card provider's page.
 */
@Composable
fun TopUpByCardScreen(
    amountToBuy: String,
    methodName: PayMethod?,
    hasAmountError: Boolean,
    onAmountChange: (String) -> Unit,
    onBackPressed: () -> Unit,
    onContinueClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBackPressed) {
                Icon(painterResource(R.drawable.ic_back_from_auth), null, tint = AppColors.iconTint)
            }
            // Only PayMethod.GooglePay selects the Google Pay title; any other value, null
            // included, falls back to the debit-card title.
            Text(
                text = stringResource(if (methodName == PayMethod.GooglePay) R.string.google_pay else R.string.top_up_debit_card_title),
                color = AppColors.textPrimary,
                style = AppTypography.title
            )
        }
        Spacer(Modifier.height(16.dp))
        // Each edit goes straight to onAmountChange, and the field shows only what the caller
        // passes back as amountToBuy; the Decimal keyboard type picks the on-screen keyboard but
        // does not filter what is typed.
        OutlinedTextField(
            value = amountToBuy,
            onValueChange = onAmountChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.top_up_amount_title)) },
            isError = hasAmountError,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        )
        Spacer(Modifier.height(24.dp))
        // Continue is clickable whether or not hasAmountError is set or the amount is empty, so
        // any check belongs in the onContinueClicked handler.
        PrimaryButton(textRes = R.string.common_continue, modifier = Modifier.fillMaxWidth(), onClick = onContinueClicked)
    }
}
