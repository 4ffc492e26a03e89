/*
 * Supplies a top-bar action: an icon button whose click does nothing.
 */
package app.amount

import androidx.compose.runtime.Composable

val RestoreScreenLambda: @Composable () -> Unit = {
    iconButton(onClick = EmptyUnitLambda2)
}
