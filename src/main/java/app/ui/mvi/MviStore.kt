package app.ui.mvi

import app.flow.subscription.SubscriptionController
import app.mvi.MviSettings

/**
 * Holds the settings and callbacks of an MVI store.
 */
class MviStore<S, SE>(
    val settings: MviSettings,
    val effectHandler: (suspend (SE) -> Unit),
    val stateProvider: () -> S,
    val dispatch: suspend (((S) -> S)) -> Unit,
    val coroutineScope: SubscriptionController
)
