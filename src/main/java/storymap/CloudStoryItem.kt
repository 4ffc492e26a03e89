/*
 * Composable list item that shows the cloud card for the next location, numbered one past the
 * available locations, with the "story:cloud" test tag and the given dismiss and bitmap callbacks.
 */
package storymap

import android.graphics.Bitmap
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.storymap2.StarsState
import app.storymap2.StoryMapScreen

internal class CloudStoryItem(private val state:StoryMapViewState,private val onDismiss:()->Unit,private val bitmapProvider:(()->Bitmap?)?)
{
    @Composable
    operator fun invoke(itemScope:LazyItemScope)
    {
        // Stars are hidden once the next chapter is unlocked; before that the card shows the
        // user's stars against the stars needed, for example 4 of 6.
        val starsState=
            if(state.isNextChapterUnlocked)
            {
                StarsState.NoStars
            }
            else
            {
                StarsState.Stars(state.userStars,state.userStarsNeeded)
            }
        StoryMapScreen.showCloudCard((state.availableLocations.size+1),starsState,Modifier.testTag("story:cloud"),onDismiss,bitmapProvider)
    }
}
