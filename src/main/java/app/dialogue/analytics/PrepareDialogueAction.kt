/*
 * Declares one suspending step that prepares a StoryDialogModel and returns nothing.
 */
package app.dialogue.analytics

import com.example.englishapp.feature.story.map.data.model.response.StoryDialogModel

interface PrepareDialogueAction {
    suspend fun prepare(dialogue: StoryDialogModel)

}
