/*
 * Intent body for finding the current dialog: it starts a separate intent that scrolls to the
 * active dialog order, then hides the find-current-dialog control through ResetLocationReducer.
 */
package storymap

import com.example.englishapp.feature.story.map.view.StoryMapViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal class FindLocationCoroutine(private val viewModel:StoryMapViewModel) : suspend (SimpleSyntax<StoryMapViewState,MapAction>) -> Unit
{
    override suspend fun invoke(syntax:SimpleSyntax<StoryMapViewState,MapAction>)
    {
        // The scroll is started as a new intent rather than called directly, so it runs apart from
        // this intent's reduce.
        syntax.state.activeDialogOrder.let { viewModel.intent { scrollToDialog(it) } }
        syntax.reduce(ResetLocationReducer)
    }

    // Reducer that copies the state with isFindCurrentDialogVisible set to false and every other
    // field unchanged.
    object ResetLocationReducer:Function1<SimpleContext<StoryMapViewState>,StoryMapViewState>
    {
        override fun invoke(reduceScope:SimpleContext<StoryMapViewState>):StoryMapViewState
        {
            return reduceScope.state.copy(isFindCurrentDialogVisible=false)
        }
    }
}
