/*
 * Sealed set of game actions: some carry a bet or a flag, while the rest are singleton objects
 * with no data.
 */
package app.pvp.state

sealed class GameAction {
  data class HoldExceptionAction(val bet: Long) : GameAction()
  object ClearAction : GameAction()
  data class OnFailedConnectionAction(val value: Boolean) : GameAction()
  object RetryAction : GameAction()
  object StartAction : GameAction()
  data class OnShowComboAction(val value: Boolean) : GameAction()
}
