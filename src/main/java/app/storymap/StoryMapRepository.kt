/*
 * Declares suspend lookups by id returning a StoryDialogModel list or a single one.
 */
package app.storymap

import com.example.englishapp.feature.story.map.data.model.response.StoryDialogModel

interface StoryMapRepository {
    suspend fun fetchStoryMap(id: Int): List<StoryDialogModel>

    suspend fun fetchStoryMapItems(id: Int): StoryDialogModel
}
