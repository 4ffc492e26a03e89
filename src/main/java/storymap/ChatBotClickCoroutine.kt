/*
 * Orbit intent body that sends the view model's story navigator to a DeferredFactory entry built
 * from ChatBotScreenCreator; it never reads the syntax argument, so state and side effects stay
 * untouched.
 */
package storymap

import chatbot.ChatBotScreenCreator
import com.example.englishapp.feature.story.map.view.StoryMapViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import router.DeferredFactory

internal class ChatBotClickCoroutine(private val viewModel:StoryMapViewModel) : suspend (SimpleSyntax<StoryMapViewState,MapAction>) -> Unit
{
    override suspend fun invoke(syntax:SimpleSyntax<StoryMapViewState,MapAction>)
    {
        viewModel.storyNavigator.navigateTo(DeferredFactory.create(creator=ChatBotScreenCreator))
    }
}
