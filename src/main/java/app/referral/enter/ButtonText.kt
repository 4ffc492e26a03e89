/*
 * Draws a button label in the app's button text color and button typography style.
 */
package app.referral.enter

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import colors.AppColors
import typography.AppTypography

@Composable
fun ButtonText(text: String) {
    Text(
        text = text,
        color = AppColors.buttonText,
        style = AppTypography.button,
    )
}
