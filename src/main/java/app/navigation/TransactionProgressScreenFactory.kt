/*
 * Opens the transaction progress screen. Each create call wraps the status text and done flag in a
 * TrackedEvent and returns a new TransactionProgressFragment carrying it.
 */
package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.fragments2.TransactionProgressFragment
import screens.ScreenCreator
import app.events.model.TrackedEvent

class TransactionProgressScreenFactory(
    private val status: String,
    private val isDone: Boolean,
) : ScreenCreator<FragmentFactory, Fragment> {
    override fun create(contextSources: FragmentFactory): Fragment {
        val arg = TrackedEvent(status, isDone)
        return TransactionProgressFragment().apply {
            // Whatever reads the arguments back must use this exact key and expect a TrackedEvent.
            arguments = bundleOf("arg_transaction_progress" to arg)
        }
    }
}
