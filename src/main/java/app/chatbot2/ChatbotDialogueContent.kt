/*
 * Draws one rounded card row for a chatbot dialogue whose colors and trailing picture flip on
 * enabled: an enabled row has the accent background, primary title color and a circular image
 * loaded from subtitle, while a disabled row has the surface background, accent title color and
 * PasscodeIcon.
 */
package app.chatbot2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import typography.AppTypography
import coil.compose.AsyncImage
import colors.AppColors
import org.letmespeak.R

@Composable
fun ChatbotDialogueContent(
    title: String,
    count: Int,
    enabled: Boolean,
    subtitle: String?,
    modifier: Modifier = Modifier
) {
    // Background is applied before padding, so the rounded fill spans the 20dp vertical padding;
    // horizontal insets come from the 24dp spacers at each end instead.
    Row(
        modifier = modifier
            .background(if (enabled) AppColors.accent else AppColors.surface, RoundedCornerShape(16.dp))
            .padding(vertical = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(24.dp))
        // Weight 1f gives the title column all width left after the spacers and the 64dp picture,
        // keeping the picture at the end.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = title,
                color = if (enabled) AppColors.textPrimary else AppColors.accent,
                style = AppTypography.title
            )
            // Adds 12dp under the title inside the column, on top of the row's vertical padding.
            Spacer(modifier = Modifier.height(12.dp))
        }
        Spacer(modifier = Modifier.width(12.dp))
        if (enabled) {
            // Same 64dp as PasscodeIcon, so row height does not change between the two states.
            // The surface disc shows until the picture has loaded.
            AsyncImage(
                model = subtitle,
                contentDescription = null,
                modifier = Modifier
                    .size(64.dp)
                    .background(AppColors.surface, CircleShape)
                    .clip(CircleShape)
            )
        } else {
            PasscodeIcon()
        }
        Spacer(modifier = Modifier.width(24.dp))
    }
}

@Composable
fun PasscodeIcon(modifier: Modifier = Modifier) {
    // The caller's modifier comes first; the 64dp surface disc centers the 32dp passcode drawable,
    // leaving 16dp around it.
    Box(
        modifier = modifier
            .size(64.dp)
            .background(AppColors.surface, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.ic_chatbot_passcode),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
        )
    }
}
