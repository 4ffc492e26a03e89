/*
 * Renders a quest reward sheet: QuestRewardCard wraps QuestRewardContent and adds a rounded USD
 * badge shown after the title. QuestRewardContent picks the description string for the quest's
 * TaskType, builds a coin-flip icon and an optional tip, and passes them all to QuestSheetContent.
 * A remembered visibility flag starts as true and is shared by the coin flip and the action
 * button. Tapping the button runs the caller's callback and then clears the flag, which changes
 * the showResult value that CoinFlip receives.
 */
package app.quest.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.achievement.TaskType
import app.currency.UsdFormatter
import app.quests.ui.QuestSheetContent
import app.reward4.CoinFlip
import app.reward4.showLstarTips
import colors.AppColors
import typography.AppTypography
import java.math.BigDecimal
import org.letmespeak.R

@Composable
fun QuestRewardCard(
    earnings: String,
    usdc: String,
    usdcValue: BigDecimal,
    questType: TaskType,
    onActionClick: () -> Unit,
    onLstarTipClick: () -> Unit,
    onPosition: (LayoutCoordinates) -> Unit,
    modifier: Modifier = Modifier,
    showLstarTip: Boolean = false,
) {
    // The badge amount is passed as usdcValue.toInt(), which drops the fraction of the BigDecimal,
    // so 2.75 reaches the formatter as 2; the usdc string is passed unchanged.
    QuestRewardContent(
        earnings = earnings,
        questType = questType,
        onActionClick = onActionClick,
        onLstarTipClick = onLstarTipClick,
        onPosition = onPosition,
        modifier = modifier,
        showLstarTip = showLstarTip,
        content = {
            Text(
                text = UsdFormatter.formatUsd(usdc, usdcValue.toInt()),
                style = AppTypography.badgeLabel,
                modifier = Modifier.background(
                    color = AppColors.badgeBackground,
                    shape = RoundedCornerShape(64)
                ).padding(horizontal = 12.dp, vertical = 8.dp),
                color = AppColors.badgeContent
            )
        }
    )
}

@Composable
fun QuestRewardContent(
    earnings: String,
    questType: TaskType,
    onActionClick: () -> Unit,
    onLstarTipClick: () -> Unit,
    onPosition: (LayoutCoordinates) -> Unit,
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null,
    showLstarTip: Boolean = false
) {
    // Plain remember keeps this flag only while the composable stays in the composition; leaving
    // and re-entering starts it at true again.
    val isVisible = remember { mutableStateOf(true) }
    val earningsText = stringResource(R.string.quest_rewards_you_receive, earnings)
    // This when is used as an expression with no else branch, so it must cover every TaskType, and
    // a new task type will not compile until it gets a description here.
    val descriptionText = when (questType) {
        TaskType.CreateWallet ->
            stringResource(R.string.quest_create_wallet_reward_description)

        TaskType.SubscribeInstagram ->
            stringResource(R.string.quest_subscribe_instagram_reward_description)

        TaskType.SubscribeTwitter ->
            stringResource(R.string.quest_subscribe_twitter_reward_description)

        TaskType.SubscribeTelegram ->
            stringResource(R.string.quest_subscribe_telegram_reward_description)

        TaskType.SubscribeTiktok ->
            stringResource(R.string.quest_subscribe_tiktok_reward_description)

        TaskType.CompleteGrammar ->
            stringResource(R.string.quest_compete_grammar_reward_description)

        TaskType.SpendEnergy ->
            stringResource(R.string.quest_spend_energy_reward_description)

        TaskType.LearnWords ->
            stringResource(R.string.quest_learn_words_reward_description)

        TaskType.ReachLevel5 ->
            stringResource(R.string.quest_reach_level_reward_description, 5)

        TaskType.PurchaseCharacter ->
            stringResource(R.string.quest_purchase_character_reward_description)

        TaskType.WinCompetition ->
            stringResource(R.string.quest_win_competition_reward_description)

        TaskType.CompleteDialogue ->
            stringResource(R.string.quest_complete_dialogue_reward_description)

        // The value 20 is used twice: once as the quantity that selects the plural form and once
        // as the format argument placed into the text.
        TaskType.Learn20Words -> {
            val const = 20
            pluralStringResource(
                R.plurals.quest_train_words_reward_description,
                const,
                const
            )
        }
    }
    // When the tip is off, bottomContent receives null, so the sheet gets no bottom slot.
    val lstarTip: (@Composable () -> Unit)? = if (showLstarTip) {
        { showLstarTips(onClick = onLstarTipClick) }
    } else {
        null
    }
    // The lambda reads isVisible, so the coin flip recomposes with showResult false after the
    // button is tapped.
    val coinFlip: @Composable () -> Unit = { CoinFlip(onPosition = onPosition, showResult = isVisible.value) }
    QuestSheetContent(
        titleText = earningsText,
        descriptionText = descriptionText,
        buttonTextRes = R.string.quest_collect_lstar,
        icon = coinFlip,
        onActionClick = remember(onActionClick, isVisible) { {
            // The remember is keyed on onActionClick, so a new callback from the caller gives a
            // new lambda instead of a stale one; the caller's action runs before the flag is
            // cleared.
            onActionClick()
            isVisible.value = false
        } },
        modifier = modifier,
        bottomContent = lstarTip,
        afterTitleContent = content
    )
}
