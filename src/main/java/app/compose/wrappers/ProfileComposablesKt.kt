/*
 * Builds the profile game-balance card in Compose. BalanceSection unpacks a GameBalanceCardState
 * into ProfileCard, which draws inside ContentPanel: a 128dp rounded box with a decorative image
 * on its right edge and the card content layered on top. The callbacks from the state pass
 * straight through to the whole-card tap, the action button and the transaction status line, and
 * the composables keep no state of their own.
 */
package app.compose.wrappers

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import colors.AppColors
import app.currency.UsdFormatter
import typography.AppTypography
import app.ui.RoundedPanel
import app.ui.SizeOption
import org.letmespeak.R
import java.math.BigDecimal

/**
 * Small helper to display text using common styles.
 */
@Composable
fun showText(text: String, modifier: Modifier = Modifier) {
    // Colour is always AppColors.text and style always AppTypography.body, so callers can change
    // only layout through the modifier.
    Text(
        text = text,
        modifier = modifier,
        color = AppColors.text,
        style = AppTypography.body,
    )
}

/**
 * Game balance card with the balance title, transaction status, actions button and balance row.
 *
 * @param onActionClick called when the action button pressed
 */
@Composable
fun ProfileCard(
    lstarCount: String,
    usdcCount: String,
    usdcCountValue: BigDecimal,
    isTransactionProgress: Boolean,
    isTransactionError: Boolean,
    onTransactionClick: () -> Unit,
    modifier: Modifier = Modifier,
    onActionClick: () -> Unit,
    onCardClick: () -> Unit,
) {
    // The caller's modifier is extended with clickable, so a tap on the card outside the action
    // button runs onCardClick.
    ContentPanel(
        modifier = modifier.clickable(onClick = onCardClick),
        color = AppColors.panelBackground,
        iconResId = R.drawable.ic_profile_game_balance_mask_group,
    ) {
        // Fills the fixed 128dp height set by ContentPanel; the weighted spacer below needs that
        // bounded height to push the balance row down.
        Column(modifier = Modifier.fillMaxSize()) {
            Row(modifier = Modifier.fillMaxWidth().align(Alignment.Start)) {
                Spacer(Modifier.width(20.dp))
                // Weight 1 gives the title column all the row width left after the fixed 20, 4 and
                // 16dp spacers and the action button.
                Column(modifier = Modifier.weight(1f).padding(top = 20.dp)) {
                    showText(stringResource(R.string.profile_game_balance_title))
                    Spacer(Modifier.height(2.dp))
                    // Error takes precedence over progress: with both flags true only
                    // TransactionFailed shows, and with both false nothing appears under the
                    // title.
                    if (isTransactionError) {
                        TransactionFailed(onClick = onTransactionClick)
                    } else if (isTransactionProgress) {
                        TransactionProcessing(
                            onClick = onTransactionClick,
                        )
                    }
                }
                Spacer(Modifier.width(4.dp))
                Box(modifier = Modifier.padding(top = 16.dp), contentAlignment = Alignment.TopStart) {
                    RoundedPanel(
                        text = stringResource(R.string.profile_balance_actions_button),
                        size = SizeOption.Large,
                        padding = 24.dp,
                        onClick = onActionClick,
                    )
                }
                Spacer(Modifier.width(16.dp))
            }
            // Takes all leftover vertical space, so the balance row sits at the bottom of the
            // panel, 20dp above its edge.
            Spacer(Modifier.weight(1f))
            // The USDC amount goes through UsdFormatter together with its BigDecimal value before
            // display, while the LSTAR count is shown as given.
            BalanceCard(
                lstarCount,
                UsdFormatter.formatUsd(usdcCount, usdcCountValue),
                Modifier.padding(horizontal = 20.dp),
            )
            Spacer(Modifier.height(20.dp))
        }
    }
}

/**
 * Balance card
 */
@Composable
fun BalanceSection(state: GameBalanceCardState, modifier: Modifier = Modifier) {
    // Forwards every state field unchanged; only the modifier comes from the caller.
    ProfileCard(
        lstarCount = state.lstarCount,
        usdcCount = state.usdcCount,
        usdcCountValue = state.usdcCountValue,
        isTransactionProgress = state.isTransactionProgress,
        isTransactionError = state.isTransactionError,
        onTransactionClick = state.onTransactionClick,
        modifier = modifier,
        onActionClick = state.onActionClick,
        onCardClick = state.onCardClick,
    )
}

/**
 * Re-usable rounded panel with a background image at the top end and inner content block.
 */
@Composable
fun ContentPanel(
    color: Color,
    iconResId: Int,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    val shape = RoundedCornerShape(16.dp)
    // The caller's modifier comes first, then the fixed height, the shaped background and the
    // clip; the clip keeps both the image and the content inside the 16dp rounded corners.
    Box(
        modifier = modifier.then(
            Modifier
                .height(128.dp)
                .background(color, shape)
                .clip(shape)
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Drawn before content, so the Box stacks the content over it; the null content
        // description marks the image as decorative for accessibility.
        Image(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier
                .width(100.dp)
                .fillMaxHeight()
                .align(Alignment.TopEnd))
        content()
    }
}
