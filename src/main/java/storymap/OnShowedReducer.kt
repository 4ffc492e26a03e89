/*
 * Sets isShowStory to true and copies every other field of the current map state.
 */
package storymap

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object OnShowedReducer: Function1<SimpleContext<StoryMapViewState>, StoryMapViewState> {
	override operator fun invoke(reduceScope: SimpleContext<StoryMapViewState>): StoryMapViewState =
		reduceScope.state.copy(isShowStory = true)
}
