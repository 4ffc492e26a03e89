/*
 * Loads one story dialog by id, running the repository fetch on the provider's IO dispatcher so it
 * leaves the caller's own coroutine context.
 */
package storymap.usecase

import dispatchers.DispatcherProvider
import app.storymap.StoryMapRepository
import com.example.englishapp.feature.story.map.data.model.response.StoryDialogModel
import kotlinx.coroutines.withContext

class GetStoryDialogUseCase(
    private val mapRepository: StoryMapRepository,
    private val dispatcherProvider: DispatcherProvider
) : StoryDialogUseCase {

    override suspend operator fun invoke(dialogId: Int): StoryDialogModel =
        withContext(dispatcherProvider.io) {
            // The dialog id goes to fetchStoryMapItems unchanged, and its result is the returned
            // model.
            mapRepository.fetchStoryMapItems(dialogId)
        }
}
