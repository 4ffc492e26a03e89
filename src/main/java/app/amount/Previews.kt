/*
 * Holds composable preview content: a fixed "0" drawn in the amount style and colour.
 */
package app.amount

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import colors.AppColors
import typography.AppTypography

internal val previewContent =
    @Composable {
        Text(
            "0",
            style = AppTypography.amount,
            color = AppColors.amountText,
        )
    }
