/*
 * Side effects posted to the choose-bug screen, which here hold only ResetEffect.
 */
package bugreport.choose

sealed interface ChooseBugEffect {
    object ResetEffect : ChooseBugEffect
}
