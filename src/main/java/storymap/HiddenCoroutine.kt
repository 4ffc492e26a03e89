/*
 * Intent body run when the story is hidden: it first clears isShowStory through ClearCloudReducer,
 * then launches a coroutine on the view model scope that resets the speech player.
 */
package storymap

import androidx.lifecycle.viewModelScope
import com.example.englishapp.feature.story.map.view.StoryMapViewModel
import audio.SpeechAudioPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class HiddenCoroutine(private val viewModel:StoryMapViewModel) : suspend (SimpleSyntax<StoryMapViewState,MapAction>) -> Unit
{
    override suspend fun invoke(syntax:SimpleSyntax<StoryMapViewState,MapAction>)
    {
        syntax.reduce(ClearCloudReducer)
        // The repository is cast to SpeechAudioPlayer, so a repository of any other type throws
        // ClassCastException inside the launched coroutine; a null player skips the reset, and
        // Main.immediate runs at once when already on the main thread.
        viewModel.viewModelScope.launch(Dispatchers.Main.immediate) { (viewModel.storyLocationRepository as SpeechAudioPlayer).player?.reset() }
    }

    // Reducer that copies the state with only isShowStory set to false.
    object ClearCloudReducer:Function1<SimpleContext<StoryMapViewState>,StoryMapViewState>
    {
        override fun invoke(reduceScope:SimpleContext<StoryMapViewState>):StoryMapViewState
        {
            return reduceScope.state.copy(isShowStory=false)
        }
    }
}
