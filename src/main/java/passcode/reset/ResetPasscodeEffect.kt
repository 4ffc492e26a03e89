/*
 * Side effects of the reset screen; only a no-op effect exists.
 */
package passcode.reset

sealed interface ResetPasscodeEffect {
    object ResetPasscodeEffectNone : ResetPasscodeEffect
}
