/*
 * Intent body for the cloud action that chooses one of three outcomes from the current state: a
 * ContinueStory side effect while the next chapter is locked, CompleteStory once every location is
 * available, otherwise a request to the view model to open one more location.
 */
package storymap

import com.example.englishapp.feature.story.map.view.StoryMapViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class CloudActionCoroutine(private val viewModel:StoryMapViewModel) : suspend (SimpleSyntax<StoryMapViewState,MapAction>) -> Unit
{
    override suspend fun invoke(syntax:SimpleSyntax<StoryMapViewState,MapAction>)
    {
        val state=syntax.state
        if(!state.isNextChapterUnlocked)
        {
            syntax.postSideEffect(MapAction.ContinueStory)
            return
        }
        if(state.availableLocations.size==state.allLocations.size)
        {
            syntax.postSideEffect(MapAction.CompleteStory)
            return
        }
        // The count grows by one, so 3 available out of 5 gives updateLocations(4, ...) with the
        // same stars and full location list.
        viewModel.updateLocations((state.availableLocations.size+1),state.userStars,state.allLocations)
    }
}
