/*
 * Builds a bottom-sheet block showing a character's name centred above a full-width copy button;
 * the click handler is passed unchanged to the button, whose panel draws the shared copyIdContent
 * layout.
 */
package app.characterid

import colors.AppColors
import typography.AppTypography
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.AppBottomSheetContainer
import app.ui.WhitePanel

@Composable
fun CopyCharacterIdRow(
    characterName: String,
    modifier: Modifier = Modifier,
    onCopyCharacterIdClick: () -> Unit
) {
    AppBottomSheetContainer(modifier) {
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = characterName,
            color = AppColors.textPrimary,
            style = AppTypography.body
        )

        // Fixed 24 dp gap between name and button.
        Spacer(modifier = Modifier.height(24.dp))

        CopyCharacterIdButton(onClick = onCopyCharacterIdClick)
    }
}

@Composable
fun CopyCharacterIdButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The caller's modifier is applied first and fillMaxWidth is appended, so the panel always
    // spans the available width.
    WhitePanel(
        modifier = modifier.then(Modifier.fillMaxWidth()),
        onClick = onClick,
        content = copyIdContent
    )
}
