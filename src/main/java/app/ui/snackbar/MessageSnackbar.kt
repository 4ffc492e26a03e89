/*
 * Draws a dark rounded message bar with a white title and an optional lighter description.
 */
package app.ui.snackbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A message bar over the screen: a title and, below it, an optional description. */
@Composable
fun MessageSnackbar(title: String, description: String? = null) {
    // The first padding is an outer margin around the dark box, and the second insets the text
    // within it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(Color(0xFF2D2F3A), RoundedCornerShape(12.dp))
            .padding(16.dp)
    ) {
        Text(text = title, color = Color.White)
        // A null description adds no line, but an empty one still composes an empty Text.
        if (description != null) Text(text = description, color = Color(0xFFD0D2DC))
    }
}
