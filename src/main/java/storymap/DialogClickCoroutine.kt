package storymap

import app.navigation.DialogueScreen
import app.util.unboxOrZero
import com.example.englishapp.feature.story.map.data.model.response.StoryDialogModel
import com.example.englishapp.feature.story.map.view.StoryMapViewModel
import navigation.NavigationEvent
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class DialogClickCoroutine(private val viewModel:StoryMapViewModel,private val dialog:StoryDialogModel)
{
    suspend operator fun invoke(syntax:SimpleSyntax<StoryMapViewState,MapAction>)
    {
        val orderNumber=dialog.orderNumber
        // Navigation runs before analytics; a null order number becomes the string "null".
        viewModel.storyNavigator.navigate(NavigationEvent.DeferredFactory.create(orderNumber.toString(),DialogueScreen(dialog),2))
        // A missing order number counts as 0 in this comparison.
        val isUnlocked=((unboxOrZero(orderNumber))<=(syntax.state.activeDialogOrder))
        // Missing id and order are reported as -1; only tasks whose completed is true are counted.
        viewModel.dialogueAnalytics.onPhraseCompleted(dialog.dialogId?:(-1),orderNumber?:(-1),dialog.location?.code,dialog.stars?:0,dialog.tasks?.count{it.completed==true}?:0,isUnlocked)
    }
}
