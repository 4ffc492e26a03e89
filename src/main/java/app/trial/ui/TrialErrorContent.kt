/*
 * Composable that stacks an 80dp icon, a title, a description and one action button from the top,
 * all centered, using the claim_transaction_error_trial strings. The caller supplies the button's
 * click handler and an optional modifier for the outer column; nothing here holds state, so the
 * output depends only on those two arguments.
 */
package app.trial.ui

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
import app.ui.ToggleButton
import colors.AppColors
import typography.AppTypography
import org.letmespeak.R

@Composable
fun TrialErrorContent(
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the outer column receives the caller's modifier; children start from fresh Modifier
    // instances.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_safe),
            contentDescription = null,
            modifier =
                Modifier
                    .size(80.dp),
        )

        // Spacers of 24, 12 and 28 dp separate icon, title, description and button.
        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.claim_transaction_error_trial_title),
            color = AppColors.text,
            textAlign = TextAlign.Center,
            style = AppTypography.title,
        )

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = stringResource(R.string.claim_transaction_error_trial_description),
            color = AppColors.text,
            textAlign = TextAlign.Center,
            style = AppTypography.body,
        )

        Spacer(modifier = Modifier.height(28.dp))

        // The label comes from a string resource; clicks go straight to onButtonClick.
        ToggleButton(
            textRes = R.string.claim_transaction_error_trial_action,
            onClick = onButtonClick,
        )
    }
}
