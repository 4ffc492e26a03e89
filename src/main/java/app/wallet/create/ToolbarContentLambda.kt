/*
 * Returns composable toolbar content: one navigation button invoking the given back callback.
 */
package app.wallet.create

import androidx.compose.runtime.Composable
import app.ui.NavigationButton

internal fun toolbarContent(
    onBackClick: () -> Unit,
): @Composable () -> Unit = {
    NavigationButton(onClick = onBackClick)
}
