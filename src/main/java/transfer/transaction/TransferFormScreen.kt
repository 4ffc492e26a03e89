/*
 * Lays out the transfer form as one centred column. It holds no state of its own: every value and
 * callback comes from the caller. The caller also controls which optional parts appear, through
 * showPasteFromClipboard and tokenAddresses.
 */
package transfer.transaction

import app.amount.ClickableIcon
import app.wallet.ui.AddressList
import app.wallet.ui.TokenAddressTextField
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import colors.AppColors
import app.ui.BottomSheetHandle
import app.ui.PrimaryButton
import keys.KeySource
import org.letmespeak.R
import typography.AppTypography

/**
 * The transfer form UI: address input, optional paste-from-clipboard button,
 * continue button and, when present, the list of the user's own addresses.
 */
@Composable
fun TransferForm(
    modifier: Modifier = Modifier,
    isError: Boolean,
    isEnabled: Boolean,
    showPasteFromClipboard: Boolean,
    value: String,
    onValueChange: (String) -> Unit,
    onContinueClick: () -> Unit,
    tokenAddresses: List<KeySource>,
    onTokenAddressClick: (KeySource) -> Unit,
    onPasteFromClipboardClick: () -> Unit,
    onTextFieldFocusChanged: (Boolean) -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BottomSheetHandle()
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.transfer_transaction_title),
            color = AppColors.titleText,
            style = AppTypography.title,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Arguments are passed by position, so their order must match TokenAddressTextField's
        // parameters. Swapping isError and isEnabled would still compile but invert the behaviour.
        TokenAddressTextField(
            Modifier.padding(horizontal = 16.dp),
            isError,
            isEnabled,
            value,
            onValueChange,
            onTextFieldFocusChanged,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The trailing 12.dp spacer sits inside this branch, so hiding the paste action also
        // removes its gap. That leaves a single 12.dp gap between the field and the button.
        if (showPasteFromClipboard) {
            ClickableIcon(
                R.string.paste_from_clipboard,
                R.drawable.ic_copy,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                16f,
                onClick = onPasteFromClipboardClick,
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
        PrimaryButton(
            R.string.transfer_transaction_continue_button,
            Modifier.padding(horizontal = 16.dp),
            onClick = onContinueClick,
        )
        // An empty list hides the heading, the list and their spacers, so the button is followed
        // only by the closing 16.dp spacer.
        if (tokenAddresses.isNotEmpty()) {
            Spacer(modifier = Modifier.height(28.dp))
            // Aligned to the start, overriding the column's centred alignment for this heading
            // alone.
            Text(
                text = stringResource(R.string.transfer_transaction_my_addresses_title),
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(horizontal = 16.dp),
                color = AppColors.titleText,
                style = AppTypography.subtitle,
            )
            Spacer(modifier = Modifier.height(4.dp))
            AddressList(
                tokenAddresses = tokenAddresses,
                onClick = onTokenAddressClick,
            )
        }
        // Bottom padding kept in every case, whichever optional parts are shown.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
