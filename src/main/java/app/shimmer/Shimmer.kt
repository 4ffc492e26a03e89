package app.shimmer

import androidx.compose.ui.graphics.Color
import app.placeholder.PlaceholderHighlight

/** The highlight of a loading placeholder. */
fun shimmer(color: Color): PlaceholderHighlight = PlaceholderHighlight(color)
