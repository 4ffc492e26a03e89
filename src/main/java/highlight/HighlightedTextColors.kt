package highlight

import androidx.compose.ui.graphics.Color
import app.highlight.WordColors

/** A highlighted text's colours: words, their underlines, a selected word and its underline. */
fun highlightedTextColors(text: Color, underline: Color, selectedText: Color, selectedUnderline: Color) =
    WordColors(text = text, selectedText = selectedText, underline = underline, selectedUnderline = selectedUnderline)
