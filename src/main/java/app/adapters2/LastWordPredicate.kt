/*
 * Matches an item only when it is a WelcomeEventDismiss, ignoring the list and position.
 */
package app.adapters2

import app.welcome.event.WelcomeEvent

fun lastWordPredicate(): (item: Any, items: List<Any>, index: Int) -> Boolean =
    { item, _, _ -> item is WelcomeEvent.WelcomeEventDismiss }
