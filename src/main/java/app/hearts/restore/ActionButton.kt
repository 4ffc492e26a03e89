/*
 * Draws a 28 dp icon chosen by kind, with no content description, and calls onClick when tapped;
 * with enabled false the image stays visible but clicks are ignored.
 */
package app.hearts.restore

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun IconButton(
    modifier: Modifier = Modifier,
    kind: IconKind = IconKind.Close,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    Image(
        painterResource(kind.iconRes),
        null,
        modifier = modifier.size(28.dp).clickable(enabled = enabled, onClick = onClick),
    )
}
