/*
 * Holds a fixed set of arguments and, when invoked with a Composer, passes them to
 * StoryMapEffect.Content together with that Composer.
 */
package app.storymap2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.s3_2
import kotlin.jvm.internal.Lambda

class StoryMapScreenLambda(
    val cloudIndex: Int,
    val cupCount: Int,
    val changedFlags: Int,
    val defaultFlags: Int,
    val modifier: Modifier?,
    val unlocked: Boolean
) : Lambda<Unit>(
    2
), Function2<Composer, Int, Unit> {
    override fun invoke(p: Composer, flags: Int): Unit {
        // changedFlags has its lowest bit set with "or 1" before it is handed to s3_2.i.
        StoryMapEffect.Content(cloudIndex, cupCount, s3_2.i(changedFlags or 1), defaultFlags, p, modifier, unlocked)
    }
}
