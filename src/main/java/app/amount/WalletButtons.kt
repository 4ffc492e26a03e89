package app.amount

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import colors.AppColors
import currencyicons.iconDrawable
import currency.Currency
import org.letmespeak.R
import transfer.transaction.SheetDismissHandler
import typography.AppTypography

object WalletButtons {

    /**
     * A row that displays an icon, a label, and an optional dropdown arrow.
     *
     * This composable is typically used to show the currently selected currency.
     *
     * If [enabled], a downward arrow icon is shown after the label.
     *
     * @param modifier optional [Modifier] applied to the root container.
     * @param iconRes resource ID used for the button icon.
     * @param text text displayed next to the icon (e.g. a currency name).
     * @param onClick optional click callback.
     * @param enabled whether the click handling is enabled and the dropdown arrow is shown. Defaults to `onClick != null`.
     */
    @Composable
    fun dropdownButton(
        modifier: Modifier = Modifier,
        iconRes: Int,
        text: String,
        onClick: (() -> Unit)? = null,
        enabled: Boolean = onClick != null
    ) {
        // remember(onClick) keeps the wrapper lambda the same across recompositions until onClick
        // changes; a null onClick makes the wrapper do nothing.
        val clickableModifier = Modifier.clickable(
            enabled = enabled,
            onClick = remember(onClick) { { onClick?.invoke() } },
        )

        // The padding comes after clickableModifier, so the 16/12dp space lies inside it, and the
        // caller's modifier wraps both.
        val finalModifier = modifier.then(
            clickableModifier.padding(horizontal = 16.dp, vertical = 12.dp)
        )

        Row(
            modifier = finalModifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(
                    iconRes
                ),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
            Spacer(Modifier.width(4.dp))
            Text(
                text = text,
                color = AppColors.textPrimary,
                style = AppTypography.label
            )

            // The arrow follows enabled, not onClick, so enabled = false with a callback hides it.
            if (enabled) {
                Icon(
                    painter = painterResource(
                        R.drawable.ic_arrow_down
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = AppColors.textPrimary
                )
            }
        }
    }

    /**
     * Passes clickEnabled explicitly, so the default of onClick != null does not apply here.
     */
    @Composable
    fun buttonForState(
        modifier: Modifier = Modifier,
        buttonState: app.amount.CurrencyButtonState
    ) {
        dropdownButton(modifier,
            buttonState.iconRes,
            buttonState.text,
            buttonState.onClick,
            buttonState.clickEnabled)
    }

    /**
     * Keyed on all four values, so a new state is built only when one of them changes; by default
     * it shows the USDC icon and label.
     */
    @Composable
    fun rememberButtonState(
        iconRes: Int = R.drawable.ic_usdc,
        text: String = stringResource(R.string.usdc),
        onClick: (() -> Unit)? = null,
        clickEnabled: Boolean = onClick != null
    ): app.amount.CurrencyButtonState {
        return androidx.compose.runtime.remember(iconRes, text, onClick, clickEnabled) {
            app.amount.CurrencyButtonState(iconRes, text, onClick, clickEnabled)
        }
    }

    /**
     * Clickable only when a dismiss handler is given, which is then used as the click callback.
     */
    @Composable
    fun rememberCurrencyButtonState(
        currency: Currency,
        sheetDismissHandler: SheetDismissHandler? = null
    ): app.amount.CurrencyButtonState {
        return rememberButtonState(
            currency.iconDrawable,
            currency.name,
            sheetDismissHandler,
            sheetDismissHandler != null
        )
    }
}
