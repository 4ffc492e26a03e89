/*
 * Intent body run on resume that does nothing unless the story is shown; when it is, it launches
 * background playback on the view model scope and starts a new intent running UpdateMapCoroutine.
 */
package storymap

import androidx.lifecycle.viewModelScope
import com.example.englishapp.feature.story.map.view.StoryMapViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent

internal class ResumedCoroutine(private val viewModel:StoryMapViewModel) : suspend (SimpleSyntax<StoryMapViewState,MapAction>) -> Unit
{
    override suspend fun invoke(syntax:SimpleSyntax<StoryMapViewState,MapAction>)
    {
        if(syntax.state.isShowStory)
        {
            // Playback is launched as its own coroutine, so the map update intent below is started
            // without waiting for playback to end.
            viewModel.viewModelScope.launch(Dispatchers.Main.immediate) { playBackground(viewModel) }
            viewModel.intent(transformer=UpdateMapCoroutine(viewModel))
        }
    }
}
