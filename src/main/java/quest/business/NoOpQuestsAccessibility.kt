/*
 * An accessibility hook that does nothing when it is called.
 */
package quest.business

class NoOpQuestsAccessibility : QuestsAccessibility {
    override fun invoke() = Unit
}
