/*
 * Contract for suspending lookup of a story's map locations by its id.
 */
package storymap.usecase

import app.story.map.StoryLocationModel

interface StoryLocationsUseCase {

    suspend fun getStoryLocations(storyId: Int): List<StoryLocationModel>
}
