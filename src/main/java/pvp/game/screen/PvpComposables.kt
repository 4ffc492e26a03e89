/*
 * Holds a reusable composable lambda that paints a full-size vertical gradient background.
 */
package pvp.game.screen

import colors.AppColors

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

internal object PvpComposables {

    /**
     * Typed with an AnimatedVisibilityScope receiver so it can be passed wherever animated content
     * of that shape is expected, but it ignores the scope. It draws an empty Box that fills its
     * bounds, shading the three colors from top to bottom.
     */
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            AppColors.gradientTop,
                            AppColors.gradientMiddle,
                            AppColors.gradientBottom
                        )
                    )
                )
        )
    }
}
