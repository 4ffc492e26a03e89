/*
 * Supplies an empty composable lambda that draws nothing when invoked.
 */
package app.topup

import androidx.compose.runtime.Composable

object PreviewHolder {
    val previewContent: @Composable () -> Unit = {}
}
