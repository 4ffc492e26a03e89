package storymap

import app.story.map.StoryLocationModel
import app.util.unboxOrZero
import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.feature.story.map.view.StoryMapViewModel
import flows.collectResult
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import profile2.ProfileUseCase
import result.resultFlow

/**
 * Refreshes a story map that is already loaded by fetching the profile and the story locations
 * together. It then hands the view model the user's cup count, the current number of available
 * locations and the fetched list. If the state holds no locations yet, it returns before any
 * loading. The fetched pair passes through resultFlow and collectResult before it reaches
 * applyMapData.
 */
class UpdateMapCoroutine(private val model: StoryMapViewModel) : suspend (SimpleSyntax<StoryMapViewState, MapAction>) -> Unit {
    override suspend fun invoke(scope: SimpleSyntax<StoryMapViewState, MapAction>) {
        if (scope.state.allLocations.isEmpty()) return
        resultFlow { fetchMapData() }.collectResult { applyMapData(scope, it) }
    }

    private suspend fun fetchMapData(): Pair<ProfileModel, List<StoryLocationModel>> {
        // The cast requires getProfileUseCase to be a ProfileUseCase.
        val profile = (model.getProfileUseCase as ProfileUseCase).getProfileFlow()
        val locations = model.getStoryLocationsUseCase.getStoryLocations(120)
        return Pair(profile, locations)
    }

    private fun applyMapData(scope: SimpleSyntax<StoryMapViewState, MapAction>, dataPair: Pair<ProfileModel, List<StoryLocationModel>>) {
        // The size of the already-available list is reused as the chapter number. For example,
        // three available locations give chapterNumber 3.
        val chapterNumber = scope.state.availableLocations.size
        val userCups = dataPair.first.cups.unboxOrZero()
        model.updateLocations(chapterNumber, userCups, dataPair.second)
    }
}
