/*
 * Holds two prebuilt composable lambdas for lazy list items: a 1 dp spacer and an animated loading
 * indicator row. Each content class keeps one shared instance in its companion, and
 * composableLambdaInstance wraps it once under a fixed key, so callers reuse the same lambda
 * object.
 */
package app.dialogue

import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

object DialogueLambdas {
    /**
     * Item content that emits a 1 dp high spacer and nothing else.
     */
    class SpacerItemContent : Function3<LazyItemScope, Composer, Int, Unit> {
        @Composable
        override fun invoke(
            item: LazyItemScope,
            composer: Composer,
            flags: Int
        ) {
            Spacer(Modifier.height(1.dp))
        }

        companion object {
            val instance = SpacerItemContent()
        }
    }

    val spacerLambda = composableLambdaInstance(
        key = 1916172506,
        tracked = false,
        block = SpacerItemContent.instance
    )

    class LoadingItemContent : Function3<LazyItemScope, Composer, Int, Unit> {
        @OptIn(ExperimentalFoundationApi::class)
        @Composable
        override fun invoke(
            item: LazyItemScope,
            composer: Composer,
            flags: Int
        ) {
            // with(item) brings LazyItemScope into scope, which animateItemPlacement needs; the
            // padding is chained after it, so the 20 dp bottom gap sits inside the animated item.
            val modifier = with(item) {
                Modifier.animateItemPlacement(
                    spring(stiffness = 400f, visibilityThreshold = IntOffset.VisibilityThreshold)
                )
            }.padding(bottom = 20.dp)
            LoadingIndicator(modifier = modifier)
        }

        companion object {
            val instance = LoadingItemContent()
        }
    }

    /**
     * Built the same way as spacerLambda but with its own key.
     */
    val loadingLambda = composableLambdaInstance(
        key = 237926645,
        tracked = false,
        block = LoadingItemContent.instance
    )
}
