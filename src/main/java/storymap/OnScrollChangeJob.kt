/*
 * Reduces the map state through ScrollChangeReducer, which sets isFindCurrentDialogVisible to
 * true.
 */
package storymap

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun OnScrollChangeJob(scope: SimpleSyntax<StoryMapViewState, MapAction>) = scope.reduce(ScrollChangeReducer)
