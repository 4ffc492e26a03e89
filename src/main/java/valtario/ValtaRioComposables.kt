/*
 * Holds an empty composable lambda that draws nothing.
 */
package valtario

import androidx.compose.runtime.Composable

internal val lambdaValtaRio: @Composable () -> Unit = {}
