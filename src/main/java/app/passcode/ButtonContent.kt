/*
 * Exposes NavigationButton as a composable that passes its click callback through unchanged.
 */
package app.passcode

import androidx.compose.runtime.Composable
import app.ui.NavigationButton

@Composable
fun ButtonContent(onClick: () -> Unit) {
    NavigationButton(onClick = onClick)
}
