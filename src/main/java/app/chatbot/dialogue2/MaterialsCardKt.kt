/*
 * Draws a clickable rounded card in one row. From left to right it holds an accent circle icon, a
 * one-line title and description, the count and a trailing arrow. The caller's modifier is applied
 * before the card's own click handling, background and padding.
 */
package app.chatbot.dialogue2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import colors.AppColors
import typography.AppTypography
import org.letmespeak.R

@Composable
internal fun MaterialsCard(
    count: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Caller modifiers come first, so outer sizing or margins sit outside the card. clickable
    // precedes the background and the 12dp vertical padding, so the whole rounded card, padding
    // included, is the touch target.
    Row(
        modifier = modifier.then(
            Modifier
                .clickable(onClick = onClick)
                .background(AppColors.surface, RoundedCornerShape(12.dp))
                .padding(vertical = 12.dp)
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Horizontal insets are spacers rather than padding: 16dp on the left and 12dp on the
        // right.
        Spacer(modifier = Modifier.width(16.dp))
        Box(
            modifier = Modifier
                .size(32.dp)
                .background(AppColors.accent, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // Decorative, so contentDescription is null and accessibility services skip it. The
            // 16dp glyph is centered in the 32dp circle.
            Icon(
                painter = painterResource(R.drawable.ic_whitepaper),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AppColors.surface,
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text column the leftover width, so the count and arrow stay pinned
        // right. With maxLines 1, long text is cut to one line.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.chatbot_dialogue_start_materials_title),
                color = AppColors.black,
                maxLines = 1,
                style = AppTypography.title,
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.chatbot_dialogue_start_materials_description),
                color = AppColors.gray,
                maxLines = 1,
                style = AppTypography.body,
            )
        }

        Spacer(modifier = Modifier.width(6.dp))
        // Rendered as plain digits with no line limit, so a count of 12 shows "12".
        Text(
            text = count.toString(),
            color = AppColors.black,
            style = AppTypography.title,
        )
        Spacer(modifier = Modifier.width(6.dp))
        // A decorative chevron with no content description.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = AppColors.iconTint,
        )
        Spacer(modifier = Modifier.width(12.dp))
    }
}
