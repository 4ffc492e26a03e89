/*
 * Queues RepeatClickedCoroutine as an intent and, without waiting for it, calls onSuccess on the
 * session's training host when one is present.
 */
package app.wordset.training

import org.orbitmvi.orbit.syntax.simple.intent
import trainingview.ErrorWordFragment

class RepeatClickAction(private val holder: CydeLixFragment, private val session: ErrorWordFragment) : () -> Unit {

    override fun invoke() {
        val viewModel = holder.viewModel
        viewModel.intent { RepeatClickedCoroutine(viewModel)() }
        session.trainingHost()?.onSuccess()
    }
}
