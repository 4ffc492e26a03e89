package app.highlight

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import colors.AppColors

/**
 * Colours of a highlighted text's words and their underlines, plain or selected.
 */
class WordColors(
    private val text: Color,
    private val underline: Color,
    private val selectedText: Color,
    private val selectedUnderline: Color,
) {
    @Composable
    fun textColor(selected: Boolean): State<Color> = rememberUpdatedState(if (selected) selectedText else text)

    @Composable
    fun underlineColor(selected: Boolean): State<Color> = rememberUpdatedState(if (selected) selectedUnderline else underline)
}

fun wordColors() = WordColors(AppColors.primary, AppColors.highlightBackground, AppColors.highlight, AppColors.highlightBackground)
