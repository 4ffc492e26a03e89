/*
 * Shows one phrase, with word highlighting and a tooltip, inside a box fixed at 72dp tall, and
 * shrinks the font until the whole phrase fits. Each layout result feeds back into remembered
 * style state, which triggers a new layout until no overflow remains. Drawing is suppressed in
 * between, so only the final size is seen.
 */
package app.game.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.unit.dp
import colors.AppColors
import app.highlight.HighlightedText
import app.highlight.wordColors
import typography.AppTypography

@Composable
fun PhraseContent(
    originalPhrase: String,
    highlightedWord: String?,
    selectedIndex: Int,
    onWordClick: (String, Int) -> Unit,
    onWordHighlightDismiss: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxWidth().height(72.dp),
        contentAlignment = Alignment.Center
    ) {
        // Keyed on the phrase, so a new phrase starts again from the full phrase style instead of
        // keeping an earlier shrunk size.
        var fontSizeState by remember(originalPhrase) {
            mutableStateOf(AppTypography.phrase)
        }
        var isTextFits by remember { mutableStateOf(false) }
        HighlightedText(
            text = originalPhrase,
            modifier = Modifier.align(Alignment.Center).drawWithContent {
                // Skipping drawContent leaves the space laid out but blank, which hides each
                // oversized pass before the final one.
                if (isTextFits) {
                    drawContent()
                }
            },
            textStyle = fontSizeState,
            colors = wordColors(
                AppColors.bodyText,
                AppColors.bodyText,
                AppColors.titleText,
                AppColors.bodyText,
            ),
            tooltipWordIndex = selectedIndex,
            tooltipText = highlightedWord,
            onTextLayout = { measured ->
                // Hidden and shrunk by 10% on each layout until the text fits
                isTextFits = !measured.hasVisualOverflow
                if (measured.hasVisualOverflow) {
                    // Writing the state causes another layout pass. For example, a 24sp style goes
                    // to 21.6sp, then to 19.44sp, and so on.
                    fontSizeState = fontSizeState.copy(
                        fontSize = fontSizeState.fontSize * .9,
                        lineHeight = fontSizeState.lineHeight * .9,
                    )
                }
            },
            onDismiss = onWordHighlightDismiss,
            onClick = onWordClick,
        )
    }
}
