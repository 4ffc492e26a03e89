/*
 * A hook with no arguments, run before quests are loaded in the background.
 */
package quest.business

interface QuestsAccessibility {
    operator fun invoke()
}
