/*
 * Renders a scrolling sheet-style panel announcing an Lstar reward: a comet image, a centred title
 * and description from string resources, the caller's rate in a rounded pill, and a confirm
 * button. Apart from scroll position it keeps no state. lstarRate is the only varying input and is
 * shown as given. onClose is the only output and fires when the button is tapped.
 */
package app.lstar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import typography.AppTypography
import app.ui.YellowTextPanel
import colors.AppColors
import org.letmespeak.R

@Composable
fun RewardLstarContent(
    lstarRate: String,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
) {
    // Modifier order matters here. The background comes before verticalScroll, so the rounded
    // panel stays put while the content scrolls inside it. Padding comes after verticalScroll, so
    // it insets the scrolled content rather than the viewport. There is no top padding, so the
    // image sits flush with the top edge.
    Column(
        modifier = modifier
            .background(AppColors.sheetBackground, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_lstar_comet),
            contentDescription = null,
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.reward_lstar_title),
            style = AppTypography.titleFont,
            color = AppColors.title,
            textAlign = TextAlign.Center,
        )
        Spacer(
            modifier = Modifier.height(12.dp),
        )
        Text(
            modifier = Modifier,
            text = stringResource(R.string.reward_lstar_description),
            style = AppTypography.descriptionFont,
            color = AppColors.title,
            textAlign = TextAlign.Center,
        )
        Spacer(
            modifier = Modifier.height(32.dp),
        )
        // Background comes before padding, so the pill colour extends 12 dp beside and 8 dp above
        // and below the rate text.
        Text(
            modifier = Modifier
                .background(AppColors.rateBackground, RoundedCornerShape(64.dp))
                .padding(horizontal = 12.dp, vertical = 8.dp),
            text = lstarRate,
            style = AppTypography.bodyFont,
            color = AppColors.text,
        )
        Spacer(
            modifier = Modifier.height(32.dp),
        )
        // Tapping only calls onClose; hiding the panel is left to the caller.
        YellowTextPanel(
            text = stringResource(R.string.reward_lstar_got_it),
            onClick = onClose,
        )
    }
}
