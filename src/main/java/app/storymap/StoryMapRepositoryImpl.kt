/*
 * Implements StoryMapRepository by delegating to StoryDialogApi with fixed arguments 2 and true.
 */
package app.storymap

import com.example.englishapp.feature.story.map.data.model.response.StoryDialogModel
import story.StoryDialogApi

class StoryMapRepositoryImpl(
    private val storyMapService: StoryDialogApi
) : StoryMapRepository {
    override suspend fun fetchStoryMap(id: Int): List<StoryDialogModel> {
        // A null response becomes an empty list.
        return storyMapService.fetchDialogsUpToOrder(id, 2, true).orEmpty()
    }

    override suspend fun fetchStoryMapItems(id: Int): StoryDialogModel {
        // Throws NullPointerException when the API returns null.
        return storyMapService.fetchDialogByOrder(id, 2, true)!!
    }
}
