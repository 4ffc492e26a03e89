/*
 * Holds a composable lambda that draws nothing, rebuilt on each read.
 */
package app.referral.activate

import androidx.compose.runtime.Composable

object ActivateCodeComposables {

    val contentLambda: @Composable () -> Unit
        get() = @Composable {}
}
