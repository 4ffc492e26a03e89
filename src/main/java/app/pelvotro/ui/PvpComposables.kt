/*
 * Builds the PvP lobby screen in Compose. GameScreen stacks a title, a status line and a content
 * area, and the caller's GamePhase drives all three. GameContent switches between a player grid, a
 * rule grid, a coin animation and a countdown. PlayerCard, StatItem and SearchingPlaceholder draw
 * single grid cells, and ItemContent picks one of them by ListItem subtype. Nothing here keeps
 * state: every value comes in as a parameter, and the callbacks go back to the caller unchanged.
 */
package app.pelvotro.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.AppLottie as RawResAnimation
import app.driver.model.ListItem
import colors.AppColors
import typography.AppTypography
import android.text.format.DateUtils.formatElapsedTime
import game.model.GamePhase
import image.RemoteImage
import ui.lobby.Coin
import ui.lobby.Countdown
import ui.lobby.playerGrid
import ui.lobby.ruleGrid
import org.letmespeak.R

/** The lobby's cards and panels, one object as the lobby's grids name it. */
object PvpComposables {

@Composable
fun StatusLabel(phase: GamePhase, elapsedTime: Long, label: String?) {
    // In Waiting, -1 means there is no time to show and gives an empty string; any other value is
    // read as seconds, so 75 shows as "01:15". Every other phase shows the label, or an empty
    // string when it is null.
    val text = when (phase) {
        GamePhase.Waiting ->
            if (elapsedTime != -1L)
                formatElapsedTime(elapsedTime)
            else
                ""

        else ->
            label ?: ""
    }

    // Only the Rule phase limits the text to one line, so the ellipsis can only appear in that
    // phase. Other phases wrap freely.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        color = AppColors.textPrimary,
        style = AppTypography.bodyLarge,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = if (phase == GamePhase.Rule) 1 else Int.MAX_VALUE,
    )
}

@Composable
fun GameContent(
    phase: GamePhase,
    players: List<ListItem>,
    coinValue: Int,
    countdown: Int,
    flag: Boolean,
    onRuleSelected: () -> Unit,
    onCoinFinished: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        // Phases other than the four listed leave the full-size Box empty.
        when (phase) {
            GamePhase.Waiting -> playerGrid(players)
            GamePhase.Rule -> {
                // Only real players reach the rule grid. For example, [DriverItem, EmptyItem,
                // DriverItem] passes two items, because the placeholder slots are dropped.
                val rules = players.mapNotNull { it as? ListItem.DriverItem }
                ruleGrid(rules, onRuleSelected)
            }
            // flag becomes the coin's visibility. onCoinFinished is passed through so the caller
            // decides what happens when the animation ends.
            GamePhase.Coin -> Coin(coinValue, visible = flag, onCoinFinished = onCoinFinished)
            GamePhase.Countdown -> Countdown(countdown, coinValue)
            else -> Unit
        }
    }
}

@Composable
fun GameScreen(
    gameState: GamePhase,
    elapsedTime: Long,
    label: String?,
    players: List<ListItem>,
    coinValue: Int,
    countdown: Int,
    flag: Boolean,
    onRuleSelected: () -> Unit,
    onCoinFinished: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies to this Column and is not forwarded to GameContent. Children
    // appear in order: title, status, then content, separated by 16, 8 and 26 dp spacers.
    Column(
        modifier = modifier
    ) {
        Spacer(Modifier.height(16.dp))
        WaitingTitle(
            phase = gameState
        )
        Spacer(Modifier.height(8.dp))
        StatusLabel(
            phase = gameState,
            elapsedTime = elapsedTime,
            label = label
        )

        Spacer(Modifier.height(26.dp))

        GameContent(
            phase = gameState,
            players = players,
            coinValue = coinValue,
            countdown = countdown,
            flag = flag,
            onRuleSelected = onRuleSelected,
            onCoinFinished = onCoinFinished
        )
    }
}

@Composable
fun PlayerCard(item: ListItem.DriverItem, modifier: Modifier = Modifier) {
    // The height, background and 20 dp corners match SearchingPlaceholder, so a cell keeps its
    // size when a placeholder turns into a player.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(152.dp)
            .background(AppColors.textPrimary, RoundedCornerShape(20.dp))
            .padding(12.dp)
    ) {
        // The Box is 50 dp wide and wraps to the 40 dp avatar's height, so the 22 dp badge sits at
        // x 28 to 50 and y 18 to 40. It overlaps the avatar by 12 dp and sticks out 10 dp to the
        // right. The border is applied before the padding, so it traces the badge's outer 22 dp
        // edge while the image is inset 2 dp.
        Box(modifier = Modifier.width(50.dp)) {
            RemoteImage(item.avatar, Modifier.size(40.dp), null)
            // Small round badge over the bottom end corner of the avatar
            RemoteImage(
                item.flag,
                Modifier
                    .size(22.dp)
                    .border(2.dp, AppColors.textPrimary, CircleShape)
                    .padding(2.dp)
                    .align(Alignment.BottomEnd),
                null,
                contentScale = ContentScale.Crop
            )
        }
        Spacer(Modifier.height(8.dp))
        Row {
            // Grammar and vocabulary are shown as their plain toString values, each next to its
            // icon.
            StatItem(R.drawable.ic_grammar_active, item.grammar.toString())
            Spacer(Modifier.width(12.dp))
            StatItem(R.drawable.ic_word_active, item.vocabulary.toString())
        }
        Spacer(Modifier.height(10.dp))
        // Corners are given as top-start, top-end, bottom-end, bottom-start, so only the top-start
        // corner is tight (4 dp). The text inside shows an empty string when the item has no rule
        // and cuts off after two lines.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp)
                .background(
                    AppColors.ruleBackground,
                    RoundedCornerShape(4.dp, 16.dp, 16.dp, 16.dp)
                )
                .padding(8.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = item.rule?.title ?: "",
                color = AppColors.textPrimary,
                style = AppTypography.labelSmall,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

@Composable
fun StatItem(iconRes: Int, value: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = value,
            style = AppTypography.labelSmall,
            color = AppColors.textSecondary
        )
    }
}
/**
 * Only Waiting gets the waiting-players title. Every other phase, including Coin and Countdown,
 * shows the choosing-a-rule text.
 */
@Composable
fun WaitingTitle(
    phase: GamePhase
) {
    Text(
        text = stringResource(
            if (phase == GamePhase.Waiting) R.string.pvp_waiting_players_title
            else R.string.pvp_waiting_players_choosing_a_rule
        ),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        color = AppColors.textPrimary,
        textAlign = TextAlign.Center,
        style = AppTypography.titleMedium
    )
}

@Composable
fun SearchingPlaceholder() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(152.dp)
            .background(AppColors.textPrimary, RoundedCornerShape(20.dp))
            .padding(start = 8.dp, top = 8.dp, end = 12.dp, bottom = 12.dp)
    ) {
        // The Box centers both children, and the 48 dp spinner is drawn first, so 4 dp of it shows
        // as a ring around the 40 dp placeholder avatar.
        Box(contentAlignment = Alignment.Center) {
            RawResAnimation(Modifier.size(48.dp), R.raw.loading_spin_round)
            Image(
                painter = painterResource(R.drawable.ic_avatar_placeholder),
                contentDescription = null,
                modifier = Modifier.size(40.dp)
            )
        }
        Spacer(Modifier.height(30.dp))
        // The 4 dp start padding comes before the background, so the bubble begins 4 dp in. Added
        // to the column's 8 dp start padding, its left edge sits 12 dp in, the same as the rule
        // bubble in PlayerCard.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp)
                .padding(start = 4.dp)
                .background(
                    AppColors.searchBackground,
                    RoundedCornerShape(4.dp, 16.dp, 16.dp, 16.dp)
                )
                .padding(8.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                stringResource(R.string.pvp_waiting_players_search),
                style = AppTypography.labelSmall,
                color = AppColors.searchText,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun ItemContent(item: ListItem) {
    // Any ListItem subtype other than these two draws nothing.
    when (item) {
        is ListItem.DriverItem -> PlayerCard(item)
        is ListItem.EmptyItem -> SearchingPlaceholder()
        else -> {}
    }
}
}
