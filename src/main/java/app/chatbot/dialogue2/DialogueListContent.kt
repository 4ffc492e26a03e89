/*
 * Renders a top-aligned, horizontally centred column that shows the constructor's text as a
 * headline, with a fixed description string below it. Callers use an instance like a composable
 * function through its invoke operator. That operator takes padding from the caller and applies it
 * before the column fills the remaining space.
 */
package app.chatbot.dialogue2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colors.AppColors
import typography.AppTypography
import org.letmespeak.R

internal class DialogueListContent(
    private val text: String,
    private val changed: Int
) {
    /**
     * The padding is applied before fillMaxSize, so the column fills only the area left inside the
     * caller's padding.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Column(
            modifier = Modifier.padding(paddingValues).fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A 16 dp gap separates the top edge from the headline, and another separates the
            // headline from the description.
            Spacer(Modifier.height(16.dp))
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AppColors.surface,
                style = AppTypography.headline,
            )
            Spacer(Modifier.height(16.dp))
            // Only the description sets TextAlign.Center, so its wrapped lines are centred. The
            // headline keeps its default alignment within its own width.
            Text(
                text = stringResource(R.string.chatbot_dialogue_list_description),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AppColors.surface,
                textAlign = TextAlign.Center,
                style = AppTypography.body
            )
        }
    }
}
