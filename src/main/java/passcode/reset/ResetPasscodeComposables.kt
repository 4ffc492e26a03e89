/*
 * Holds composable lambdas for the reset passcode screen: an empty content lambda and a preview
 * showing the TypeOld step with an empty passcode and no-op callbacks.
 */
package passcode.reset

import androidx.compose.runtime.Composable
import shake.rememberShakeState

object ResetPasscodeComposables {

    val contentLambda:
            @Composable
            () -> Unit = {}

    val previewLambda:
            @Composable
            () -> Unit = {
        val dependencies = rememberShakeState()

        ResetPasscodeScreen("", ResetStep.TypeOld, dependencies, NoOpUnitCallback, NoOpUnitAction, IgnoreStringLambda, NoOpUnitSupplier)
    }
}
