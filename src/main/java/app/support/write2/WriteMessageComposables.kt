/*
 * Holds a reusable composable slot that draws the attach icon.
 */
package app.support.write2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import diagnostics.l_2
import org.letmespeak.R

object WriteMessageComposables {

    /**
     * Typed with l_2 as its receiver, so callers must supply that scope; contentDescription is
     * null, so accessibility services treat the image as decorative.
     */
    internal val attachIcon: @Composable l_2.() -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_attach),
            contentDescription = null,
            modifier = Modifier.padding(16.dp)
        )
    }
}
