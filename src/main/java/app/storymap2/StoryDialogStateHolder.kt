/*
 * Holds an optional StoryMapState in Compose state, so readers recompose when setState replaces
 * it.
 */
package app.storymap2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class StoryDialogStateHolder (state: StoryMapState? = null){
    val state: MutableState<StoryMapState?> = mutableStateOf(state)

    fun setState(state: StoryMapState?) {
        this.state.value = state
    }
}
