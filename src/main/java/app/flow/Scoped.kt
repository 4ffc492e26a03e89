/*
 * Refresh effect that also exposes a SendResult as its scope.
 */
package app.flow

import app.effect.StateRefreshEffect
import app.result.SendResult

interface Scoped : StateRefreshEffect {
    val scope: SendResult
}
