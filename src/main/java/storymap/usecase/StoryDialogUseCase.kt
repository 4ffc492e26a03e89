/*
 * Contract for fetching one story dialog by id, callable as a function.
 */
package storymap.usecase

import com.example.englishapp.feature.story.map.data.model.response.StoryDialogModel

interface StoryDialogUseCase {

    suspend operator fun invoke(dialogId: Int): StoryDialogModel
}
