/*
 * Builds the quest reward bottom sheet. QuestCard maps a Reward subtype to its title, description
 * and button label resources. It passes them to QuestSheet, which wraps QuestSheetContent in
 * AppBottomSheetContainer. QuestSheetContent lays out a centered column: icon, a title ending in
 * an inline star, the description, optional extra slots and an action button, all separated by
 * fixed dp gaps. Only QuestSheetContent exposes afterTitleContent; QuestSheet forwards its own
 * content argument as bottomContent.
 */
package app.quests.ui

import app.reward2.Reward
import app.ui.AppBottomSheetContainer
import app.ui.ToggleButton
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import colors.AppColors
import org.letmespeak.R
import typography.AppTypography

/**
 * Resolves every piece of text for the sheet from the Reward subtype, and passes onActionClick
 * through unchanged to the button.
 */
@Composable
fun QuestCard(
    quest: Reward,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val rewardAmount = quest.reward
    // The reward amount is the format argument, so a reward of 50 fills the placeholder in
    // quest_rewards_get_lstars; the star icon is appended later by QuestSheetContent, not by this
    // string.
    val titleText = stringResource(R.string.quest_rewards_get_lstars, rewardAmount)

    // This when is used as an expression with no else branch, so it must cover every Reward
    // subtype; adding a subtype stops compilation until both this and the button mapping get a
    // branch. ReachLevel fills its text with the constant 5. TrainWords passes 20 both as the
    // plural quantity that picks the form and as the format argument, so neither of these reads a
    // value from the quest.
    val descriptionText = when (quest) {
        is Reward.SubscribeInstagram -> stringResource(R.string.quest_subscribe_instagram_description)
        is Reward.SubscribeTwitter -> stringResource(R.string.quest_subscribe_twitter_description)
        is Reward.SubscribeTelegram -> stringResource(R.string.quest_subscribe_telegram_description)
        is Reward.SubscribeTikTok -> stringResource(R.string.quest_subscribe_tiktok_description)
        is Reward.CreateWallet -> stringResource(R.string.quest_create_wallet_description)
        is Reward.CompleteGrammar -> stringResource(R.string.quest_complete_grammar_description)
        is Reward.SpendEnergy -> stringResource(R.string.quest_spend_energy_description)
        is Reward.WordsLearn -> stringResource(R.string.quest_learn_words_description)
        is Reward.ReachLevel -> stringResource(R.string.quest_reach_level_description, 5)
        is Reward.PurchaseCharacter -> stringResource(R.string.quest_purchase_character_description)
        is Reward.WinCompetition -> stringResource(R.string.quest_win_competition_description)
        is Reward.CompleteDialogue -> stringResource(R.string.quest_complete_dialogue_description)
        is Reward.TrainWords -> pluralStringResource(
            R.plurals.quest_train_words_description,
            20,
            20
        )
    }

    // Only the resource id is kept here, not the resolved string, because ToggleButton takes it as
    // textRes.
    val buttonTextRes = when (quest) {
        is Reward.SubscribeInstagram -> R.string.quest_subscribe_instagram_button
        is Reward.SubscribeTwitter -> R.string.quest_subscribe_twitter_button
        is Reward.SubscribeTelegram -> R.string.quest_subscribe_telegram_button
        is Reward.SubscribeTikTok -> R.string.quest_subscribe_tiktok_button
        is Reward.CreateWallet -> R.string.quest_create_wallet_button
        is Reward.CompleteGrammar -> R.string.quest_complete_grammar_button
        is Reward.SpendEnergy -> R.string.quest_spend_energy_button
        is Reward.WordsLearn -> R.string.quest_learn_words_button
        is Reward.ReachLevel -> R.string.quest_reach_level_button
        is Reward.PurchaseCharacter -> R.string.quest_purchase_character_button
        is Reward.WinCompetition -> R.string.quest_win_competition_button
        is Reward.CompleteDialogue -> R.string.quest_complete_dialogue_button
        is Reward.TrainWords -> R.string.quest_train_words_button
    }

    // ChallengeListContent(quest) is passed as icon, so its result must fit the composable lambda
    // type that QuestSheet declares.
    QuestSheet(
        titleText = titleText,
        descriptionText = descriptionText,
        buttonTextRes = buttonTextRes,
        icon = ChallengeListContent(quest),
        onActionClick = onActionClick,
        modifier = modifier,
    )
}

/**
 * Entry point for sheets with caller-supplied text; content, when given, is placed between the
 * description and the button.
 */
@Composable
fun QuestSheet(
    titleText: String,
    descriptionText: String,
    buttonTextRes: Int,
    icon: @Composable () -> Unit,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (() -> Unit)? = null,
) {
    // Dp.Unspecified is passed positionally as the container's second argument.
    AppBottomSheetContainer(modifier, Dp.Unspecified) {
        QuestSheetContent(
            titleText = titleText,
            descriptionText = descriptionText,
            buttonTextRes = buttonTextRes,
            icon = icon,
            onActionClick = onActionClick,
            bottomContent = content,
        )
    }
}

@Composable
fun QuestSheetContent(
    titleText: String,
    descriptionText: String,
    buttonTextRes: Int,
    icon: @Composable () -> Unit,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
    bottomContent: (@Composable () -> Unit)? = null,
    afterTitleContent: (@Composable () -> Unit)? = null,
) {
    // Vertical order is fixed: 40dp gap, icon, 24dp, title, 12dp, optional afterTitleContent plus
    // 12dp, description, optional 24dp plus bottomContent, 28dp, then the button.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(40.dp))

        icon()

        Spacer(modifier = Modifier.height(24.dp))

        // Title
        Text(
            text = buildAnnotatedString {
                // The space after the title separates it from the star. The id "lstar" given to
                // appendInlineContent must match the key in the inlineContent map, or the star is
                // not drawn in that spot. The 24sp square placeholder scales with the font size.
                append(titleText)
                append(" ")
                // Add the star icon as inline content
                appendInlineContent("lstar", "lstar")
            },
            style = AppTypography.title,
            color = AppColors.text,
            textAlign = TextAlign.Center,
            inlineContent = mapOf(
                Pair(
                    "lstar",
                    InlineTextContent(
                        Placeholder(
                            width = 24.sp,
                            height = 24.sp,
                            placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                        ),
                        children = QuestComposables.starIconContent
                    )
                )
            )
        )

        Spacer(modifier = Modifier.height(12.dp))

        // The trailing 12dp spacer is emitted only together with the slot, so without
        // afterTitleContent the description sits 12dp below the title.
        if (afterTitleContent != null) {
            afterTitleContent()
            Spacer(modifier = Modifier.height(12.dp))
        }

        // Description
        Text(
            text = descriptionText,
            style = AppTypography.body,
            color = AppColors.text,
            textAlign = TextAlign.Center,
        )

        if (bottomContent != null) {
            // Keeping the spacer inside the null check means the layout gains no extra gap when
            // bottomContent is absent.
            Spacer(modifier = Modifier.height(24.dp))

            bottomContent()
        }

        // This 28dp gap before the button is always present, whichever optional slots are used.
        Spacer(modifier = Modifier.height(28.dp))

        // CTA Button
        ToggleButton(
            textRes = buttonTextRes,
            onClick = onActionClick
        )
    }
}
