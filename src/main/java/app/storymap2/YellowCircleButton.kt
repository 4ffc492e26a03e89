/*
 * Wraps a 24 dp location icon in a YellowCirclePanel, passing onClick as its first argument
 * together with the caller's modifier and a shadow elevation of 2.
 */
package app.storymap2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.YellowCirclePanel
import org.letmespeak.R

@Composable
fun YellowCircleButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    YellowCirclePanel(
        onClick,
        content = {
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painterResource(R.drawable.ic_location),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
            }
        },
        modifier = modifier,
        shadowElevation = 2,
    )
}
