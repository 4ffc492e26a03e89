/*
 * Renders a reward panel with a coin flip, the lstar and USD amounts earned, a card with a level
 * row and an energy row, an optional boost button and a collect button. NextReward keeps a single
 * animate flag that turns true when CoinFlip reports it has finished. Every row reads that flag
 * and tweens from its pre-reward value to its post-reward value over 300 ms. On a level-up, the
 * level row runs in two phases. First the bar fills the old level to full, then a callback
 * switches the row to the new level, notifies the caller and starts the one-shot Lottie circle.
 */
package com.example.englishapp.feature.reward.view.component

import colors.GradientColors

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui.AppLottie
import app.ui.GradientPanel
import app.ui.ToggleButton
import app.ui.GradientBar
import colors.AppColors
import typography.AppTypography
import app.reward5.Reward
import app.progress2.XpFullItem
import app.currency.UsdFormatter.formatUsd
import app.reward4.CoinFlip
import androidx.compose.ui.layout.positionInRoot
import profile.status.isActiveProfile
import reward.view.rewardCardColor
import reward.view.rewardPadding
import com.example.englishapp.feature.profile.business.model.ProfileModel
import org.letmespeak.R

/**
 * A button with the two button gradient colours and no content of its own; the click goes straight
 * to GradientPanel.
 */
@Composable
fun BoostButton(
    onClick: () -> Unit
) {
    GradientPanel(
        colors = listOf(
            GradientColors.buttonStart,
            GradientColors.buttonEnd
        ),
        onClick = onClick,
    ) {}
}


/**
 * Shows the energy count falling from its pre-reward amount to reward.energy. animatedDiff rises
 * from 0 to diffEnergy once animate turns true, and the shown value subtracts it from energy +
 * diffEnergy. With energy 70 and diffEnergy 10, the label counts down from 80/100 to 70/100.
 */
@Composable
fun EnergyText(reward: Reward.NextReward, animate: Boolean) {
    val startDiff = reward.diffEnergy
    val animatedDiff by animateIntAsState(
        targetValue = if (animate) startDiff else 0,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing)
    )

    val remaining = reward.energy + reward.diffEnergy - animatedDiff

    Row(
        Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append("$remaining/100")
                }
                append(" ")
                append(stringResource(R.string.reward_energy_different))
            },
            color = AppColors.textPrimary,
            style = AppTypography.caption,
        )
        Spacer(Modifier.weight(1f))
        // The spent amount stays on screen after the tween ends, because animatedDiff remains at
        // diffEnergy. It never appears when diffEnergy is zero or negative.
        if (animatedDiff > 0) {
            Text(
                text = "-$animatedDiff",
                color = AppColors.negative,
                style = AppTypography.small.copy(textDirection = TextDirection.ContentOrLtr)
            )
        }
    }
}

/**
 * Shows the same energy drop as EnergyText, but as a bar. The value starts at energy + diffEnergy
 * and moves to energy once animate turns true, and it is divided by 100, so 80 to 70 gives
 * progress 0.8 to 0.7.
 */
@Composable
fun AnimatedProgressBar(reward: Reward.NextReward, animate: Boolean) {
    val currentEnergy = reward.energy + reward.diffEnergy
    val targetEnergy = if (animate) reward.energy else currentEnergy
    val animatedValue by animateIntAsState(
        targetValue = targetEnergy,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing)
    )

    GradientBar(
        progress = animatedValue / 100f,
        gradient = Brush.horizontalGradient(
            listOf(
                GradientColors.progressStart,
                GradientColors.progressEnd
            )
        ),
        backgroundColor = rewardCardColor,
        modifier = Modifier
            .fillMaxWidth()
            .height(8.dp),
        StrokeCap.Round
    )
}


/**
 * Shared by both level bars. The caller's modifier is applied before the full-width and 8 dp
 * height settings.
 */
@Composable
fun LinearProgress(progress: Float, modifier: Modifier = Modifier) {
    GradientBar(
        progress = progress,
        gradient = Brush.horizontalGradient(
            listOf(
                GradientColors.rewardStart,
                GradientColors.rewardEnd
            )
        ),
        backgroundColor = rewardCardColor,
        modifier = modifier.then(
            Modifier
                .fillMaxWidth()
                .height(8.dp)
        ),
        StrokeCap.Round
    )
}


/**
 * Bar for the current level. It is composed from the start when there is no level-up, and only
 * after the fill phase when there is one.
 */
@Composable
fun LevelProgress(
    animate: Boolean,
    isLevelUp: Boolean,
    startValue: Float,
    endValue: Float
) {
    // Starts false, so on the first composition after a level-up the target is 0.
    // animateFloatAsState takes that first target as its starting value, so the bar begins empty.
    val showRightValue = remember { mutableStateOf(false) }
    // On level up the bar first runs to zero, then to the new level's value
    val animatedValue by animateFloatAsState(
        targetValue = if (animate) {
            if (showRightValue.value || !isLevelUp) endValue else 0f
        } else {
            startValue
        },
        animationSpec = tween(durationMillis = 300, easing = LinearEasing)
    )
    LinearProgress(progress = animatedValue)

    // Runs once, when this composable enters the composition. With isLevelUp true, it switches the
    // target from 0 to endValue, so the bar fills from empty. With isLevelUp false, the flag stays
    // false and the target already ignores it. Because the key is Unit, a later change to
    // isLevelUp does not rerun it.
    LaunchedEffect(Unit) {
        showRightValue.value = isLevelUp
    }
}

/**
 * Fill phase of a level-up: shows the old level's share, then runs to a full bar once animate
 * turns true.
 */
@Composable
fun ClickableProgress(animate: Boolean, value: Float, onMets: () -> Unit) {
    // finishedListener fires when a tween run ends, and no run happens on first composition. So
    // onMets is called only after the bar reaches 1f, and LevelSection uses that call to leave the
    // fill phase.
    val animatedValue by animateFloatAsState(
        targetValue = if (animate) 1f else value,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing),
        finishedListener = { onMets.invoke() }
    )
    LinearProgress(animatedValue)
}

@Composable
fun NextReward(
    reward: Reward.NextReward,
    activeProfile: ProfileModel?,
    onCollect: (Int?, Int?) -> Unit,
    onPosition: (Offset) -> Unit,
    onLevelUpFinishListener: () -> Unit,
    onBoostClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Passed to CoinFlip as showResult, and cleared once the collect button is pressed.
    var coinEnabled by remember { mutableStateOf(true) }
    // Set only by CoinFlip's onFinished and never reset. Every animated child uses it as its
    // trigger.
    var animate by remember { mutableStateOf(false) }

    Column(
        modifier
            .padding(top = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Converts the coordinates CoinFlip reports into an offset relative to the root layout
        // before passing them up.
        CoinFlip(
            onPosition = { onPosition(it.positionInRoot()) },
            showResult = coinEnabled,
            onFinished = { animate = true },
        )
        Spacer(Modifier.height(24.dp))

        Row(
            Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.reward_you_earned_title, reward.lstar),
                color = AppColors.textPrimary,
                style = AppTypography.title,
            )
            Spacer(Modifier.width(4.dp))
            Image(
                painter = painterResource(R.drawable.ic_lstar_24),
                contentDescription = null,
            )
        }

        Spacer(Modifier.height(4.dp))
        Text(
            text = formatUsd(reward.usdc, reward.usdcValue),
            color = AppColors.textPrimary,
            style = AppTypography.currency,
        )

        Spacer(Modifier.height(24.dp))

        Box(contentAlignment = Alignment.TopStart) {
            // Stays false until the level-up fill phase ends, so the circle plays once and only on
            // a level-up.
            var animatePlay by remember { mutableStateOf(false) }

            AppLottie(
                modifier = Modifier
                    .size(84.dp)
                    .offset(x = (-6).dp),
                rawRes = R.raw.reward_level_up_circle_green,
                isPlaying = animatePlay,
                iterations = 1
            )

            Column(
                modifier = Modifier
                    .background(
                        color = rewardCardColor,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(top = 8.dp, bottom = 4.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This onMets is reached only through ClickableProgress, which is shown only while
                // a level-up's fill phase runs.
                LevelSection(
                    reward = reward,
                    animate = animate,
                    onMets = {
                        onLevelUpFinishListener()
                        animatePlay = true
                    }
                )
                EnergySection(reward = reward, animate = animate)
            }
        }

        Spacer(Modifier.height(32.dp))
        // The boost button needs a non-null profile that is also active.
        if (activeProfile != null && activeProfile.isActiveProfile) {
            BoostButton(onBoostClick)
            Spacer(Modifier.height(12.dp))
        }
        // When the start and end lstar values are equal, the label switches to the out-of-energy
        // close text. onCollect receives both values in either case.
        ToggleButton(
            textRes = if (reward.startLstar != reward.endLstar) R.string.reward_collect_lstar
            else R.string.reward_out_of_energy_close,
            onClick = {
                onCollect(reward.startLstar, reward.endLstar)
                coinEnabled = false
            }
        )
    }
}

/**
 * Places the energy icon beside EnergyText and AnimatedProgressBar. Both take the same animate
 * flag, so the count and the bar move in step.
 */
@Composable
fun EnergySection(reward: Reward.NextReward, animate: Boolean) {
    Row(
        modifier = Modifier.then(rewardPadding()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_energy),
            contentDescription = null,
            modifier = Modifier.size(48.dp)
        )
        Spacer(modifier = Modifier.width(12.dp))
        Column(
            Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            EnergyText(reward = reward, animate = animate)
            Spacer(modifier = Modifier.height(8.dp))
            AnimatedProgressBar(reward = reward, animate = animate)
        }
    }
}

@Composable
fun LevelSection(
    reward: Reward.NextReward,
    animate: Boolean,
    onMets: () -> Unit,
) {
    // Seeded from isLevelUp and remembered, so a level-up starts in the fill phase. Only the gauge
    // callback clears it; a later change to the reward does not reseed it.
    val showUp = remember { mutableStateOf(reward.isLevelUp) }
    val xpOfStatus = reward.xpFull
    // Without xpFull the whole level row is skipped, and its onMets can never fire.
    if (xpOfStatus != null) {
        Row(
            modifier = rewardPadding(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Until the level-up animation finishes, the previous level is shown
            val level = if (showUp.value) {
                xpOfStatus.level - 1
            } else {
                xpOfStatus.level
            }
            LevelBadge(level = level)
            Spacer(modifier = Modifier.width(12.dp))
            Column(
                Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The level-up label appears whenever isLevelUp is true, in both phases. The
                // number beside it switches from level - 1 to level when the fill phase ends.
                LevelUpText(
                    level = level,
                    diffXp = reward.diffXp,
                    isLevelUp = reward.isLevelUp,
                    animate = animate
                )
                Spacer(modifier = Modifier.height(8.dp))
                LevelGauge(
                    xpOfStatus = xpOfStatus,
                    xpHistoryOfStatus = reward.xpFullHistory,
                    isLevelUp = reward.isLevelUp,
                    animate = animate,
                    showUp = showUp.value
                ) {
                    // Clearing showUp makes LevelGauge swap ClickableProgress for LevelProgress,
                    // and makes the badge show the new level.
                    showUp.value = false
                    onMets()
                }
            }
        }
    }
}

@Composable
fun LevelBadge(level: Int, modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        Image(
            painter = painterResource(R.drawable.ic_level_without_xp_40),
            contentDescription = null,
            modifier = Modifier.size(48.dp)
        )
        Text(
            text = level.toString(),
            color = AppColors.levelText,
            style = AppTypography.level,
        )
    }
}

@Composable
fun LevelUpText(level: Int, diffXp: Int, isLevelUp: Boolean, animate: Boolean) {
    Row(
        Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(level.toString())
                }
                append(" ")
                append(stringResource(R.string.reward_level_different))
                if (isLevelUp) {
                    append(" ")
                    append("•")
                    append(" ")
                    withStyle(SpanStyle(color = AppColors.yellow, fontWeight = FontWeight.Bold)) {
                        append(stringResource(R.string.reward_level_up_title))
                    }
                }
            },
            color = AppColors.textPrimary,
            style = AppTypography.caption
        )
        Spacer(Modifier.weight(1f))
        // Counts up from 0 to diffXp once animate turns true, and stays at diffXp afterwards. The
        // label is hidden only while the value is exactly 0.
        val animatedDiffXp by animateIntAsState(
            targetValue = if (animate) diffXp else 0,
            animationSpec = tween(durationMillis = 300, easing = LinearEasing)
        )
        if (animatedDiffXp != 0) {
            Text(
                text = "+$animatedDiffXp XP",
                color = AppColors.yellow,
                style = AppTypography.small
            )
        }
    }
}

@Composable
fun LevelGauge(
    xpOfStatus: XpFullItem,
    xpHistoryOfStatus: XpFullItem?,
    isLevelUp: Boolean,
    animate: Boolean,
    showUp: Boolean,
    onMets: () -> Unit,
) {
    // Share of the level already passed before the reward; 0 when it cannot be computed
    val startVal = runCatching {
        // On a level-up that has a history item, the start share comes from the previous level's
        // item; otherwise it comes from the current item. In both cases last is used as the
        // position, so with start 100, next 200 and last 150 the share is 0.5.
        val startNum =
            if (isLevelUp && xpHistoryOfStatus != null) xpHistoryOfStatus else xpOfStatus
        val startDen = (startNum.next - startNum.start).toFloat()
        // A level whose next equals start would divide by zero, so it yields 0. runCatching also
        // turns any exception into 0, and the result is not clamped to 0..1.
        if (startDen == 0f) 0f else (startNum.last - startNum.start) / startDen
    }.getOrDefault(0f)

    // Share of the current level passed after the reward
    val endVal = runCatching {
        val endNum = xpOfStatus
        val endDen = (endNum.next - endNum.start).toFloat()
        // Uses current rather than last. With start 100, next 200 and current 180 this gives 0.8,
        // so without a level-up the bar moves from 0.5 to 0.8.
        if (endDen == 0f) 0f else (endNum.current - endNum.start) / endDen
    }.getOrDefault(0f)

    // showUp is true only during the fill phase of a level-up.
    if (showUp) {
        ClickableProgress(
            animate = animate,
            value = startVal,
            onMets = onMets
        )
    } else {
        LevelProgress(
            animate = animate,
            isLevelUp = isLevelUp,
            startValue = startVal,
            endValue = endVal
        )
    }
}
