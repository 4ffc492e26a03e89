package app.storymap

/**
 * Both calls take the same id, one for the map and one for its items.
 */
interface StoryMapRepository {
    suspend fun fetchStoryMap(id: Int): StoryMap

    suspend fun fetchStoryMapItems(id: Int): List<StoryMapItem>
}
