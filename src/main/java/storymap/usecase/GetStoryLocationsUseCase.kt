/*
 * Builds the story map's locations by pairing each static location table entry, in table order,
 * with its slice of the fetched map path.
 */
package storymap.usecase

import app.story.map.StoryLocationModel
import app.story.map.StoryLocationTable
import app.storymap.StoryMapRepository

class GetStoryLocationsUseCase(
    private val mapRepository: StoryMapRepository
) : StoryLocationsUseCase {

    /**
     * The path needs at least 12 points per table entry, or subList throws; entry 2 gets points 24
     * to 35.
     */
    override suspend fun getStoryLocations(storyId: Int): List<StoryLocationModel> =
        mapRepository.fetchStoryMap(storyId).let { mapPaths ->
            StoryLocationTable.locationInfos.mapIndexed { index, locationInfo ->
                // Each location takes the next 12 points of the map path
                val path = (index * 12).let { startIndex ->
                    mapPaths.subList(startIndex, startIndex + 12)
                }
                // Location numbers start at 1, so table entry 0 is location 1.
                StoryLocationModel(
                    location = index + 1,
                    cupsNeeded = locationInfo.cupsNeeded,
                    dialogs = path,
                    dialogCoordinates = locationInfo.dialogCoordinates,
                    height = locationInfo.height
                )
            }
        }
}
