/*
 * Draws the results card shown when a chatbot dialogue finishes. FinishResultsPanel lays out three
 * FinishStatRow columns through ConstrainedWidthContent, which measures the available width and
 * gives each column an equal share. It then adds FinishTipsSection only when there are tips to
 * show. The tips row passes its click to the caller's onTipsClick and shows the count in a round
 * badge. All data comes from parameters; the only value kept between recompositions is the
 * remembered item width.
 */
package app.chatbot.dialogue

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.ArrowIcon
import colors.AppColors
import typography.AppTypography
import org.letmespeak.R

/**
 * Passes the content lambda one width per item so children can size themselves with
 * Modifier.width. The formula assumes exactly three items, so a fourth child given that width
 * would not fit in the row.
 */
@Composable
fun ConstrainedWidthContent(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.(itemWidth: Dp) -> Unit
) {
    // fillMaxWidth comes before the caller's modifier, so any padding the caller adds reduces
    // maxWidth and with it the item width.
    BoxWithConstraints(modifier = Modifier.fillMaxWidth().then(modifier)) {
        // three items separated by two 24.dp gaps
        val itemWidth = remember(maxWidth) { (maxWidth - 24.dp * 2) / 3 }
        // The spacing here must match the 24.dp used in the width formula. For example, a maxWidth
        // of 360.dp gives (360 − 48) / 3 = 104.dp per item, and 3 × 104 + 2 × 24 fills the row
        // exactly.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.Top
        ) {
            content(itemWidth)
        }
    }
}

/**
 * speed arrives already formatted. cups, locations and percent are formatted here through string
 * resources. The panel ends on the 24.dp spacer unless the tips section and its 16.dp spacer are
 * added.
 */
@Composable
fun FinishResultsPanel(
    speed: String,
    cups: Int,
    locations: Int,
    percent: Int,
    tipCount: Int,
    onTipsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {

    Column(
        modifier = modifier
            .background(AppColors.surface, RoundedCornerShape(16.dp)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        ConstrainedWidthContent(modifier = Modifier) { itemWidth ->
            FinishStatRow(
                modifier = Modifier.width(itemWidth),
                iconRes = R.drawable.ic_time,
                color = AppColors.speedAccent,
                value = speed,
                label = stringResource(R.string.chatbot_dialogue_finish_result_speed)
            )
            // The format arguments are passed with locations first and cups second, so the
            // resource's placeholders follow that order.
            FinishStatRow(
                modifier = Modifier.width(itemWidth),
                iconRes = R.drawable.ic_goal,
                color = AppColors.tasksAccent,
                value = stringResource(R.string.story_location_cups, locations, cups),
                label = stringResource(R.string.chatbot_dialogue_finish_result_tasks)
            )
            FinishStatRow(
                modifier = Modifier.width(itemWidth),
                iconRes = R.drawable.ic_laurel,
                color = AppColors.qualityAccent,
                value = stringResource(R.string.percent, percent),
                label = stringResource(R.string.chatbot_dialogue_finish_result_quality)
            )
        }

        Spacer(modifier = Modifier.height(24.dp))
        // A count of zero or less hides the whole tips section and its bottom spacer.
        if (tipCount > 0) {
            FinishTipsSection(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                tipCount = tipCount,
                onTipsClick = onTipsClick
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

    }
}

/**
 * The caller's modifier comes first, so its size and padding sit outside the tinted background.
 * clickable comes before the vertical padding, so taps anywhere on the tinted area, padding
 * included, call onTipsClick.
 */
@Composable
fun FinishTipsSection(
    tipCount: Int,
    onTipsClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    Row(
        modifier = modifier.then(
            Modifier
                .background(AppColors.tipsBackground, RoundedCornerShape(12.dp))
                .clickable(onClick = onTipsClick)
                .padding(vertical = 16.dp)
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {


        Spacer(modifier = Modifier.width(16.dp))
        Image(
            painter = painterResource(id = R.drawable.jeniffer),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
        )

        Spacer(modifier = Modifier.width(12.dp))

        // weight(1f) gives the title all the width the fixed-size items leave, which pushes the
        // badge and arrow to the end. Longer titles wrap to at most two lines.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.chatbot_dialogue_finish_tips_title),
            color = AppColors.textPrimary,
            maxLines = 2,
            style = AppTypography.body
        )
        Spacer(modifier = Modifier.width(12.dp))
        // The count badge switches to the compact style once the count has two or more digits
        // (above 9), so it stays small.
        Text(
            text = tipCount.toString(),
            color = AppColors.surface,
            textAlign = TextAlign.Center,
            style = if (tipCount > 9)
                AppTypography.bodyCompact else AppTypography.body,
            modifier = Modifier
                .background(AppColors.badgeBackground, CircleShape)
                .padding(4.dp)
                .widthIn(min = 16.dp)
                // lays the badge out with a height equal to its measured width
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // The layout step reports a square whose side is the measured width and places
                    // the text centred vertically inside it. For example, text measured at 24 wide
                    // and 20 tall is placed 2 down in a 24 × 24 box. The circle background,
                    // applied earlier in the chain, wraps this square, so it stays round.
                    val width = placeable.width
                    val height = placeable.height
                    layout(width, width) {
                        placeable.placeRelative(0, (width - height) / 2)
                    }
                }
        )

        Spacer(modifier = Modifier.width(4.dp))
        ArrowIcon()
        Spacer(modifier = Modifier.width(12.dp))

    }
}

/**
 * The caller's modifier goes to the Column. In the panel it fixes the column to the shared item
 * width, so the value and label centre and wrap within that width instead of widening it.
 */
@Composable
fun FinishStatRow(
    iconRes: Int,
    color: Color,
    value: String,
    label: String,
    modifier: Modifier = Modifier
){
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(color, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // The icon is decorative (no content description) and is tinted with the surface
            // colour on top of the 40.dp accent circle.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppColors.surface,
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = value,
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTypography.heading
        )

        Spacer(modifier = Modifier.height(2.dp))

        Text(
            text = label,
            color = AppColors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTypography.body
        )
    }

}
