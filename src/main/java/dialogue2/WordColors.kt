/*
 * Maps each word style type to its app color. The when is exhaustive, so a new style type needs a
 * branch here.
 */
package dialogue2

import androidx.compose.ui.graphics.Color
import colors.AppColors

fun WordsParser.WordStyleType.toColor(): Color {
    val color: Color = when (this) {
        WordsParser.WordStyleType.Recognized -> AppColors.recognizedWordColor
        WordsParser.WordStyleType.Suggested -> AppColors.suggestedWordColor
        WordsParser.WordStyleType.TranslationHighlighted -> AppColors.highlightedWordColor
    }

    return color
}
