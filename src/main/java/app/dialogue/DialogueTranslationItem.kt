/*
 * Shows a dialogue's episode header: a small label with its order number above its title, both
 * centred in a full-width column with a 20 dp gap below.
 */
package app.dialogue

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.util.unboxOrZero
import colors.AppColors
import com.example.englishapp.feature.story.map.data.model.response.StoryDialogModel
import org.letmespeak.R
import typography.AppTypography

@Composable
fun DialogueTranslationItem(
    dialog: StoryDialogModel,
) {
    // The order number goes through unboxOrZero. A null name or null native text falls back to an
    // empty string.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The order number is the single format argument of the dialogue_start_episode string,
        // drawn in the secondary text colour and label style.
        Text(
            text = stringResource(R.string.dialogue_start_episode, dialog.orderNumber.unboxOrZero()),
            color = AppColors.textSecondary,
            style = AppTypography.label,
        )
        // The title is the name's nativeText, in primary colour and title style.
        Text(
            text = dialog.name?.nativeText ?: "",
            color = AppColors.textPrimary,
            style = AppTypography.title,
        )
    }
}
