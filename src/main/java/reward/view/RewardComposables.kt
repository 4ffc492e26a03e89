/*
 * Holds one shared composable lambda that emits no UI.
 */
package reward.view

import androidx.compose.runtime.Composable

object RewardComposables {
    val contentLambda = @Composable { Unit }
}
