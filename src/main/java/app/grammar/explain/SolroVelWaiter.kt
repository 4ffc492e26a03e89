/*
 * Holds an observable loading flag and an optional timeout job.
 */
package app.grammar.explain

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

class SolroVelWaiter : AnswerWaiter {
    var timeoutJob: Job? = null
    val loading = MutableStateFlow(false)
}
