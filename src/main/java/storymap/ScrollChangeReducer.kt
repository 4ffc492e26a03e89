package storymap

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Shows the find-current-dialog control again; every other field is copied from the current state.
 */
internal object ScrollChangeReducer: Function1<SimpleContext<StoryMapViewState>, StoryMapViewState> {
	override operator fun invoke(reduceScope: SimpleContext<StoryMapViewState>): StoryMapViewState = reduceScope.state.copy(isFindCurrentDialogVisible = true)
}
