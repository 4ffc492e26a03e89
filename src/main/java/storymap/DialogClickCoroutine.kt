/*
 * Intent body run when a dialog is tapped: it first navigates to that dialog's screen, then
 * reports the tap to dialogue analytics together with whether the dialog counts as unlocked.
 */
package storymap

import app.navigation.DialogueScreen
import app.util.unboxOrZero
import com.example.englishapp.feature.story.map.data.model.response.StoryDialogModel
import com.example.englishapp.feature.story.map.view.StoryMapViewModel
import router.DeferredFactory
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class DialogClickCoroutine(private val viewModel:StoryMapViewModel,private val dialog:StoryDialogModel) : suspend (SimpleSyntax<StoryMapViewState,MapAction>) -> Unit
{
    override suspend fun invoke(syntax:SimpleSyntax<StoryMapViewState,MapAction>)
    {
        val orderNumber=dialog.orderNumber
        // The navigation key is the order number as a string, so a null order number gives the key
        // "null".
        viewModel.storyNavigator.navigateTo(DeferredFactory.create(key=orderNumber.toString(),creator=DialogueScreen(dialog)))
        // Order 3 with active order 5 counts as unlocked; order 6 does not.
        val isUnlocked=((orderNumber.unboxOrZero())<=(syntax.state.activeDialogOrder))
        // Missing id and order are sent as -1 and missing stars as 0; the task count includes only
        // tasks whose completed is true and is 0 when tasks is null.
        viewModel.dialogueAnalytics.onPhraseCompleted(dialog.dialogId?:(-1),orderNumber?:(-1),dialog.location?.code,dialog.stars?:0,dialog.tasks?.count{it.completed==true}?:0,isUnlocked)
    }
}
