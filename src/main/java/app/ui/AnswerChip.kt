package app.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import colors.AppColors
import typography.AppTypography

/** One answer word to pick; a picked one lies flat and takes no more clicks. */
@Composable
fun AnswerChip(isSelected: Boolean, onSelected: () -> Unit, text: String, modifier: Modifier = Modifier) {
    WhitePanel(modifier = modifier, selected = isSelected, elevated = !isSelected, onClick = onSelected) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            color = AppColors.textPrimary,
            style = AppTypography.body
        )
    }
}
