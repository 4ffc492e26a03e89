/*
 * Holds the four colours of a highlighted word and picks the plain or selected text and underline
 * colour for composables. The picked colour is wrapped in State.
 */
package app.highlight

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import colors.AppColors

/** A highlighted text's word colours: its text and its underline, each plain and selected. */
@Immutable
class WordColors(
    private val text: Color,
    private val selectedText: Color,
    private val underline: Color,
    private val selectedUnderline: Color,
) {
    /**
     * rememberUpdatedState keeps a single State across recompositions and updates its value to the
     * colour chosen by the latest selected flag.
     */
    @Composable
    fun textColor(selected: Boolean): State<Color> = rememberUpdatedState(if (selected) selectedText else text)

    @Composable
    fun underlineColor(selected: Boolean): State<Color> = rememberUpdatedState(if (selected) selectedUnderline else underline)
}

/**
 * Each colour defaults to an AppColors value. Only the plain underline differs by default, using
 * textSecondary.
 */
fun wordColors(
    text: Color = AppColors.textPrimary,
    selectedText: Color = AppColors.textPrimary,
    underline: Color = AppColors.textSecondary,
    selectedUnderline: Color = AppColors.textPrimary,
) = WordColors(text, selectedText, underline, selectedUnderline)
