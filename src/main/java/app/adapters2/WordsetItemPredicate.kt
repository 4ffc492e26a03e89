/*
 * Matches an item only when it is a WelcomeEventConfirm, ignoring the list and position.
 */
package app.adapters2

import app.welcome.event.WelcomeEvent

fun wordsetItemPredicate(): (item: Any, items: List<Any>, index: Int) -> Boolean =
    { item, _, _ -> item is WelcomeEvent.WelcomeEventConfirm }
