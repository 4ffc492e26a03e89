package app.storymap

import story.StoryDialogApi

class StoryMapRepositoryImpl(
    private val storyMapService: StoryDialogApi
) : StoryMapRepository {
    override suspend fun fetchStoryMap(id: Int): StoryMap {
        // Uses the same fixed 2 and true as fetchStoryMapItems, so only id differs between the
        // calls.
        return storyMapService.fetchDialogsUpToOrder(id, 2, true)
    }

    override suspend fun fetchStoryMapItems(id: Int): List<StoryMapItem> {
        return storyMapService.fetchDialogByOrder(id, 2, true)
    }
}
