package app.fragments3

import app.found.item.FoundItem

/**
 * Click handler that invokes the action with the item as parameter.
 */
class ActionInvoker(
    private val action: (FoundItem) -> Unit,
    private val item: FoundItem,
) : () -> Unit {
    /**
     * Every call passes the same item bound at construction.
     */
    override fun invoke() {
        action(item)
    }
}
