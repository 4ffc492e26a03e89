/*
 * Disposes the given StoryMapEffect, then returns EffectResult.EMPTY as the result.
 */
package app.util2

import app.callable.StoryMapEffect
import app.effect.EffectResult

object DisposableUtils {
    fun disposeAndReturnEmpty(storyMapEffect: StoryMapEffect): EffectResult {
        storyMapEffect.dispose()
        return EffectResult.EMPTY
    }
}
