/*
 * Builds a centred vertical dialog body from top to bottom with fixed gaps: an 80dp image, a
 * headline title, a body description, a primary button and an optional secondary button.
 */
package app.amount

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.ActionButton
import app.ui.ToggleButton
import colors.AppColors
import typography.AppTypography
import org.letmespeak.R

/**
 * title and description arrive as ready strings, while button labels are resource ids resolved
 * inside; secondaryButtonText alone decides whether the second button appears.
 */
@Composable
internal fun RestoreDialog(
    modifier: Modifier = Modifier,
    secondaryButtonText: Int? = null,
    onSecondaryClick: (() -> Unit)? = null,
    title: String,
    description: String,
    primaryButtonText: Int,
    onPrimaryButtonClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // Decorative image, so no content description is given.
        Image(
            painter = painterResource(R.drawable.ic_gdrive_dialog),
            contentDescription = null,
            modifier =
                Modifier
                    .size(80.dp),
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = title,
            color = AppColors.text,
            textAlign = TextAlign.Center,
            style = AppTypography.headline,
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = description,
            color = AppColors.text,
            textAlign = TextAlign.Center,
            style = AppTypography.body,
        )
        Spacer(modifier = Modifier.height(28.dp))
        // Always shown; primaryButtonText is passed to ToggleButton as a resource id.
        ToggleButton(
            textRes = primaryButtonText,
            onClick = onPrimaryButtonClick,
        )
        // With secondaryButtonText null, neither the spacer nor the button is drawn; if only
        // onSecondaryClick is null, the button appears but the safe call makes taps do nothing.
        if (secondaryButtonText != null) {
            Spacer(modifier = Modifier.height(16.dp))
            ActionButton(
                text = stringResource(secondaryButtonText),
                onClick = { onSecondaryClick?.invoke() },
                modifier = Modifier,
            )
        }
    }
}
