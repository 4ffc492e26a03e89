/*
 * Replaces the whole FAQ state with a new one whose progress flag is the given value.
 */
package app.faq2

import app.faq.FaqAction
import app.faq.FaqState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<FaqState, FaqAction>.loading(isProgress: Boolean) {
    reduce {
        FaqState(isProgress)
    }
}
