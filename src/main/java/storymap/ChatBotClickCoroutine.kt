package storymap

import chatbot.ChatBotScreenCreator
import com.example.englishapp.feature.story.map.view.StoryMapViewModel
import navigation.NavigationEvent

internal class ChatBotClickCoroutine(private val viewModel:StoryMapViewModel)
{
    suspend operator fun invoke()
    {
        // Passes a null argument, unlike dialog navigation, which passes the order number.
        viewModel.storyNavigator.navigate(NavigationEvent.DeferredFactory.create(null,ChatBotScreenCreator,3))
    }
}
