/*
 * Shows a bug-report icon tinted with AppColors.iconTint that calls onBugReportClick when tapped,
 * layered in one Box with GoalText(goal), both aligned to the start edge.
 */
package app.game.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import colors.AppColors
import org.letmespeak.R
import app.pelvotro.ui.GoalText
import app.ui.noRippleClick

@Composable
fun BugReportButton(
    goal: String,
    onBugReportClick: () -> Unit
) {
    Box(
        contentAlignment = Alignment.CenterStart
    ) {
        // SrcIn keeps only the drawable's alpha shape and fills it with the tint, so the icon's
        // own colours never show.
        val colorFilter = ColorFilter.tint(AppColors.iconTint, BlendMode.SrcIn)
        Image(
            modifier = Modifier
                .noRippleClick(enabled = true, onClick = onBugReportClick),
            painter = painterResource(R.drawable.ic_bug_report),
            contentDescription = null,
            colorFilter = colorFilter
        )

        GoalText(goal)
    }
}
