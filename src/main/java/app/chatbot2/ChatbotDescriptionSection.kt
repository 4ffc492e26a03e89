/*
 * Shows the chatbot list's introductory text in the accent color and body style.
 */
package app.chatbot2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import typography.AppTypography
import colors.AppColors
import org.letmespeak.R

@Composable
fun ChatbotDescriptionSection(modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, then 16dp above and 24dp below are added on top of
    // it.
    Text(
        text = stringResource(R.string.chatbot_dialogue_list_description),
        modifier = modifier.padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 24.dp),
        color = AppColors.accent,
        style = AppTypography.body
    )
}
