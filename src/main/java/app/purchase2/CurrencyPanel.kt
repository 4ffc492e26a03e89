/*
 * Draws a tappable panel that shows an amount followed by its currency icon, or a small spinner in
 * their place while selected. All three flags feed the wrapping YellowPanel: isEnabled controls
 * elevation and isVisible controls its enabled state.
 */
package app.purchase2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colors.AppColors
import androidx.compose.material.CircularProgressIndicator as LoadingIndicator
import app.ui.YellowPanel
import currency.Currency
import currencyicons.iconDrawable
import typography.AppTypography

/**
 * Defaults chain: isEnabled defaults to !isSelected and isVisible to isEnabled. Passing only
 * isSelected = true therefore leaves the panel flat and disabled, while a default panel is
 * elevated and enabled.
 */
@Composable
fun CurrencyPanel(
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    isEnabled: Boolean = !isSelected,
    isVisible: Boolean = isEnabled,
    value: String,
    currency: Currency,
    onClick: () -> Unit
) {
    // cornerRadius is given as a plain float, not dp, and the panel receives onClick unchanged.
    YellowPanel(
        modifier = modifier,
        cornerRadius = 8f,
        elevated = isEnabled,
        enabled = isVisible,
        onClick = onClick,
        content = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (isSelected) {
                // A loader takes the place of the value and the currency icon
                LoadingIndicator(
                    modifier = Modifier.size(16.dp),
                    color = AppColors.accent,
                    strokeWidth = 2.dp
                )
            } else {
                Text(
                    text = value,
                    color = AppColors.primary,
                    textAlign = TextAlign.Center,
                    style = AppTypography.label
                )
                // The 4dp gap separates value and icon; the icon is 16dp, the same size as the
                // loader that replaces them.
                Spacer(modifier = Modifier.width(4.dp))
                Image(
                    painter = painterResource(currency.iconDrawable),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
            }
        }
    })
}
