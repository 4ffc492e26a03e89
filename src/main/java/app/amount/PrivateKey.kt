/*
 * Shows a key string on a rounded card with a copy button that briefly turns into a tick after a
 * tap. PrivateKey owns the copied flag. A tap sets the flag and then calls the caller's handler,
 * which does the actual copying. A LaunchedEffect keyed on the flag clears it after 2000 ms.
 * walletAddressRow is stateless and draws the optional title, the key, an Indicator and
 * copyIconButton from the values it receives.
 */
package app.amount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colors.AppColors
import typography.AppTypography
import kotlinx.coroutines.delay
import org.letmespeak.R
import ui.drawing.Indicator

/**
 * While copied is true, switches to the tick icon and "copied" label and passes enabled as false.
 */
@Composable
fun copyIconButton(
    modifier: Modifier = Modifier,
    copied: Boolean = false,
    onClick: () -> Unit
) {
    ClickableIcon(
        icon = if (copied) R.drawable.ic_tick_small else R.drawable.ic_copy,
        label = if (copied) R.string.clipboard_copied else R.string.copy_to_clipboard,
        modifier = modifier,
        enabled = !copied,
        onClick = onClick
    )
}

@Composable
fun PrivateKey(
    key: String,
    modifier: Modifier = Modifier,
    showTitle: Boolean = false,
    onCopyToClipboardClick: () -> Unit
) {

    // remember keeps the flag across recompositions. It starts false and is not kept across
    // configuration changes.
    val copied = remember { mutableStateOf(false) }
    // The flag is set before the caller's handler runs, so the tick shows on the next
    // recomposition whatever the handler does.
    walletAddressRow(
        modifier = modifier,
        key = key,
        onCopyToClipboardClick = { copied.value = true; onCopyToClipboardClick() },
        showTitle = showTitle,
        copied = copied.value
    )

    // Reset the "copied" state two seconds after copying
    LaunchedEffect(copied.value) {
        // If PrivateKey leaves composition during the delay, the coroutine is cancelled and the
        // reset is skipped.
        if (copied.value) { delay(2000L); copied.value = false }
    }
}

@Composable
fun walletAddressRow(
    key: String,
    modifier: Modifier = Modifier,
    showTitle: Boolean = false,
    copied: Boolean,
    onCopyToClipboardClick: () -> Unit
) {
    // 20 dp pads the sides and top, and 12 dp sets the corner radius and bottom gap.
    val PaddingL = 20.dp
    val PaddingS = 12.dp
    // The background comes before the padding, so the card colour also fills the padded area.
    Column(
        modifier = modifier
            .background(AppColors.cardBackground, RoundedCornerShape(PaddingS))
            .padding(horizontal = PaddingL),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.Companion.height(PaddingL)) // top padding
        // The title and its 2 dp gap appear only when showTitle is true.
        if (showTitle) {
            Text(
                text = stringResource(R.string.wallet_address_title),
                modifier = Modifier.Companion.fillMaxWidth(),
                color = AppColors.title,
                textAlign = TextAlign.Start,
                style = AppTypography.label
            )
            Spacer(modifier = Modifier.height(2.dp))
        }
        Text(
            text = key,
            modifier = Modifier.Companion.fillMaxWidth(),
            color = AppColors.text,
            textAlign = TextAlign.Start,
            style = AppTypography.body
        )
        Spacer(modifier = Modifier.Companion.height(16.dp))
        Indicator(modifier = Modifier)
        Spacer(modifier = Modifier.Companion.height(8.dp))
        // The tap handler is passed unchanged. In PrivateKey it sets copied first.
        copyIconButton(
            modifier = Modifier,
            onClick = onCopyToClipboardClick,
            copied = copied
        )
        Spacer(modifier = Modifier.height(PaddingS)) // bottom padding
    }
}
