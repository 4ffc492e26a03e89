/*
 * Builds the withdraw-money prompt. WithdrawMoneySheet unpacks a CreateWalletReward into
 * WithdrawMoneyContent, which stacks a balance card, a title, a description, a withdraw button and
 * a later label. ProfileCard supplies the card frame: a rounded 120 dp background with a mask
 * image against its right edge, and the caller's content drawn over it. WithdrawMoneyContent emits
 * sibling composables without a container of its own, so their vertical order and centering come
 * from the Column that WithdrawMoneySheet wraps around it.
 */
package app.reward4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.wrappers.BalanceCard
import app.compose.wrappers.showText
import app.currency.UsdFormatter
import app.reward5.Reward
import app.ui.InfoLabel
import app.ui.ToggleButton
import colors.AppColors
import typography.AppTypography
import org.letmespeak.R

/**
 * Must be called inside a column-like parent, because it emits several siblings directly. Both
 * callbacks are only forwarded: one goes to the button and the other to the label.
 */
@Composable
fun WithdrawMoneyContent(
    lstar: String,
    usdc: String,
    usdcValue: Number,
    onWithdrawMoneyClick: () -> Unit,
    onClose: () -> Unit,
) {
    // The 74 dp of horizontal padding narrows the card inside the sheet, and the Column below
    // fills the card's 120 dp box.
    ProfileCard(
        maskColor = AppColors.maskColor,
        maskResource = R.drawable.ic_profile_game_balance_mask_group,
        modifier = Modifier.padding(horizontal = 74.dp),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            showText(
                text = stringResource(R.string.profile_game_balance_title),
                modifier = Modifier.padding(start = 16.dp, top = 16.dp)
            )
            Spacer(modifier = Modifier.height(30.dp))
            BalanceCard(
                count = lstar,
                caption = UsdFormatter.formatUsd(usdc, usdcValue),
                modifier = Modifier.padding(horizontal = 16.dp),
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    Spacer(modifier = Modifier.height(24.dp))

    Text(
        text = stringResource(R.string.reward_create_wallet_title),
        color = AppColors.title,
        style = AppTypography.title,
        textAlign = TextAlign.Center,
    )

    Spacer(modifier = Modifier.height(12.dp))

    Text(
        text = stringResource(R.string.reward_withdraw_money_description),
        color = AppColors.title,
        style = AppTypography.description,
        textAlign = TextAlign.Center,
    )

    Spacer(modifier = Modifier.height(28.dp))

    ToggleButton(
        R.string.reward_withdraw_money_action,
        onClick = onWithdrawMoneyClick,
    )

    Spacer(modifier = Modifier.height(12.dp))

    InfoLabel(
        modifier = Modifier.clickable(onClick = onClose),
        text = stringResource(R.string.reward_withdraw_money_later),
        color = AppColors.labelColor,
    )
}

@Composable
fun WithdrawMoneySheet(
    content: Reward.CreateWalletReward,
    onWithdrawMoneyClick: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding is chained after the caller's modifier, so it applies inside the caller's bounds.
    // CenterHorizontally is what centers the card, texts and button.
    Column(
        modifier = modifier.padding(top = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        WithdrawMoneyContent(
            content.lstar,
            content.usdc,
            content.usdcValue,
            onWithdrawMoneyClick,
            onClose,
        )
    }
}

@Composable
fun ProfileCard(
    maskColor: Color,
    maskResource: Int,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = modifier.then(
            Modifier
                .height(120.dp)
                .background(
                    color = maskColor,
                    shape = RoundedCornerShape(16.dp),
                )
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The image is drawn before content, so content paints on top of it. fillMaxHeight with
        // CenterEnd makes the mask as tall as the card and pins it to the card's right edge.
        Image(
            painter = painterResource(
                maskResource
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.CenterEnd),
        )
        // Children of content that set no alignment of their own are placed at TopStart.
        content()
    }
}
