package components

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A short confirmation at the top of a screen, such as a sent bug report. */
@Composable
fun MessageSnackbar(text: String) {
    Snackbar(modifier = Modifier.padding(16.dp)) {
        Text(text)
    }
}
