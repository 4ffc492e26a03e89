package app.navigation

import androidx.core.os.bundleOf
import screen.ScreenCreator
import app.fragments2.TransactionProgressFragment
import app.events.model.TrackedEvent

class TransactionProgressScreenFactory(
    private val status: String,
    private val isDone: Boolean,
) : ScreenCreator {
    override fun create(contextSources: Any): Any {
        // status and isDone are wrapped as a TrackedEvent; the receiving key must stay
        // "arg_transaction_progress".
        val arg = TrackedEvent(status, isDone)
        return TransactionProgressFragment().apply {
            arguments = bundleOf("arg_transaction_progress" to arg)
        }
    }
}
