/*
 * Renders a reward panel with a coin animation, the earned amount, a description, a price pill and
 * one action button, stacked in a centred column. The animation's position in the root is reported
 * to the caller through onPosition. The button hands the reward's start and end values to
 * onCollect and flips a local flag that fades the animation out. Removing the panel from the
 * screen is left to the caller.
 */
package app.reward4

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.reward5.Reward
import app.ui.AppLottie
import app.ui.ToggleButton
import colors.AppColors
import typography.AppTypography
import org.letmespeak.R
import reward.view.rewardCardColor
import ui.drawing.Indicator

@Composable
fun showRewardDialog(
    reward: Reward.FirstReward,
    lstarToUsdcPrice: String,
    onPosition: (Offset) -> Unit,
    onCollect: (Int?, Int?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts true, so the animation is shown at full opacity. Only the button sets it false, and
    // nothing sets it back. Once collected, the animation stays hidden for as long as this
    // composable stays in composition.
    val showDialog = remember { mutableStateOf<Boolean>(value = true) }
    // The target drops to 0 once showDialog is false. The fade then waits 100 ms before running
    // with tween's default duration. On first composition the value starts at its target of 1, so
    // nothing animates in.
    val fadeAlpha by animateFloatAsState(
        targetValue = if (showDialog.value) 1f else 0f,
        animationSpec = tween(delayMillis = 100)
    )

    Column(
        modifier = modifier
            .padding(
                top = 40.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppLottie(
            modifier = Modifier
                .size(120.dp)
                .onGloballyPositioned { coordinates ->
                    onPosition(coordinates.positionInRoot())
                }
                .alpha(fadeAlpha),
            rawRes = R.raw.reward_lstar_coin_flip,
            iterations = 2,
        )
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.reward_you_earned_title, reward.lstar),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.titleMedium,
            )
            Spacer(modifier = Modifier.width(4.dp))
            Image(
                painter = painterResource(R.drawable.ic_lstar_24),
                contentDescription = null,
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.reward_lstar_description),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTypography.bodyMedium,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Background comes before padding, so the rounded pill covers the 12 by 8 dp padding. The
        // price string is shown exactly as passed in.
        Text(
            modifier = Modifier
                .background(
                    color = AppColors.border,
                    shape = RoundedCornerShape(64.dp)
                )
                .padding(
                    horizontal = 12.dp,
                    vertical = 8.dp
                ),
            text = lstarToUsdcPrice,
            color = AppColors.textSecondary,
            style = AppTypography.labelMedium,
        )
        Spacer(modifier = Modifier.height(28.dp))
        ToggleButton(
            textRes = if (reward.startLstar != reward.endLstar) {
                R.string.reward_collect_lstar
            } else {
                R.string.reward_out_of_energy_close
            },
            onClick = {
                onCollect(reward.startLstar, reward.endLstar)
                showDialog.value = false
            }
        )
    }
}
