/*
 * Side effects sent to the screen: open a URL, or hide the sheet and then run an action.
 */
package com.example.englishapp.feature.quest.dialog.view

sealed interface QuestDialogEvent {
    data class Browse(val url: String) : QuestDialogEvent
    data class Close(val action: () -> Unit) : QuestDialogEvent
}
