/*
 * Holds composable lambdas that draw payment logos inside a row: one for card networks and one for
 * Google Pay.
 */
package app.topup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import org.letmespeak.R

object PayMethodIconHolder {

    /**
     * The RowScope receiver means this can only be called from row content; the null
     * contentDescription marks the logo as decorative.
     */
    val visaMcIcon: @Composable (RowScope.() -> Unit) = {
        Image(
            painterResource(R.drawable.ic_visa_mc),
            contentDescription = null
        )
    }

    val googlePayIcon: @Composable (RowScope.() -> Unit) = {
        Image(
            painterResource(R.drawable.ic_google_pay),
            contentDescription = null
        )
    }
}
