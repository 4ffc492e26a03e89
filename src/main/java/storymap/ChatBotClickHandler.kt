/*
 * Callback that ignores the state it is given; each call starts a new Orbit intent on the view
 * model whose body builds OnViewReadyJob from the intent syntax and the view model.
 */
package storymap

import com.example.englishapp.feature.story.map.view.StoryMapViewModel
import org.orbitmvi.orbit.syntax.simple.intent

internal class ChatBotClickHandler(private val viewModel:StoryMapViewModel):Function1<StoryMapViewState,Unit>
{
    override fun invoke(state:StoryMapViewState)
    {
        viewModel.intent { OnViewReadyJob(this, viewModel) }
    }
}
