/*
 * Composable list row that renders the story location at the given index through
 * storyDialogContent, passing the active dialog order, the "story:location" test tag and both
 * click callbacks.
 */
package storymap

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.storymap2.storyDialogContent
import android.graphics.Bitmap
import app.story.map.StoryLocationModel
import com.example.englishapp.feature.story.map.data.model.response.StoryDialogModel

internal class StoryListItems(private val dialogs:List<StoryLocationModel>,private val state:StoryMapViewState,private val onDialogClick:(StoryDialogModel)->Unit,private val onLocationClick:((StoryLocationModel)->Bitmap?)?)
{
    @Composable
    operator fun invoke(itemScope:LazyItemScope,index:Int)
    {
        // The index must lie within dialogs; an index past the end throws
        // IndexOutOfBoundsException.
        val dialog=dialogs[index]
        storyDialogContent(dialog,state.activeDialogOrder,Modifier.testTag("story:location"),onDialogClick,onLocationClick)
    }
}
