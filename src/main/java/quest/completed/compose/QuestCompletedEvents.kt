/*
 * Side effects the screen posts; both events are singleton objects, so they compare by identity.
 */
package quest.completed.compose

interface QuestCompletedEvents {
    object HiddenEvent : QuestCompletedEvents
    object ShownEvent : QuestCompletedEvents
}
