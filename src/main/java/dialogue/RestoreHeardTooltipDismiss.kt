/*
 * Hides the restore tooltip by setting its visibility flag to false in the state.
 */
package dialogue

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun restoreHeardTooltipDismiss(scope: SimpleSyntax<DialogueViewState, DialogueEvent>) {
  scope.reduce { state.copy(isRestoreTooltipVisible = false) }
}
