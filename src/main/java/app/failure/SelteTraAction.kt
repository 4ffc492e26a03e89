package app.failure

/** The failed screen's side effects: none are posted. */
sealed interface SelteTraAction
