/*
 * Holds a reusable composable lambda, usable as AnimatedVisibility content, that draws the day-sky
 * icon scaled to fit.
 */
package app.sunset.scene

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import org.letmespeak.R

object ComboLambdas {
    /**
     * The null contentDescription treats the icon as decorative for accessibility services.
     */
    val iconLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_sky_day),
            contentDescription = null,
            contentScale = ContentScale.Fit,
        )
    }
}
