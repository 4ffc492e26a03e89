/*
 * Fills a caller-supplied Column with the character-limit sheet: a decorative 120dp picture, a
 * centered title and description, then two stacked buttons. Nothing is stored here; the primary
 * button reports through onDismiss and the secondary one through onClose, so the host decides what
 * each choice does.
 */
package app.chatbot2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import typography.AppTypography
import app.ui.ActionButton
import app.ui.PrimaryButton
import colors.AppColors
import org.letmespeak.R

/**
 * Being a ColumnScope extension, it adds children only; horizontal alignment, width and sheet
 * padding come from the enclosing Column.
 */
@Composable
fun ColumnScope.CharacterLimitSheetContent(
    onDismiss: () -> Unit,
    onClose: () -> Unit
) {
    Spacer(modifier = Modifier.height(40.dp))

    Image(
        painter = painterResource(R.drawable.ic_private_key),
        contentDescription = null,
        modifier = Modifier.size(120.dp)
    )

    Spacer(modifier = Modifier.height(12.dp))

    Text(
        text = stringResource(R.string.chatbot_dialogue_character_limit_title),
        color = AppColors.textPrimary,
        textAlign = TextAlign.Center,
        style = AppTypography.headline
    )

    Spacer(modifier = Modifier.height(12.dp))

    Text(
        text = stringResource(R.string.chatbot_dialogue_character_limit_description),
        color = AppColors.textPrimary,
        textAlign = TextAlign.Center,
        style = AppTypography.body
    )

    Spacer(modifier = Modifier.height(12.dp))

    // PrimaryButton takes the string resource id itself, while ActionButton below receives already
    // resolved text.
    PrimaryButton(R.string.chatbot_dialogue_character_limit_full_access, onClick = onDismiss)

    Spacer(modifier = Modifier.height(12.dp))

    ActionButton(
        text = stringResource(R.string.chatbot_dialogue_character_limit_close),
        onClick = onClose
    )
}
