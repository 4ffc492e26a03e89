/*
 * Supplies the icon, title and status text that quest reward screens show for each Reward subtype
 * and each TaskType. RewardIcon and QuestTaskIcon map both kinds of task to the same set of icon
 * composables. rewardTitle gives a fixed label per reward, while rewardDescription builds a status
 * line from the reward's completion flag or progress counter. Every function is composable because
 * stringResource and pluralStringResource read resources through the current composition, so they
 * can only be called from other composable code.
 */
package ui.quest.rewards

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.achievement.TaskType
import app.icons.EnergyIcon
import app.icons.InstagramTaskIcon
import app.icons.PrivacyPolicyIcon
import app.icons.PronouncingIcon
import app.icons.RuleIcon
import app.icons.WalletIcon
import app.icons.cardIcon
import app.icons.cupIcon
import app.icons.telegramIcon
import app.icons.tiktokIcon
import app.icons.twitterIcon
import app.icons.vocabularyIcon
import app.reward2.Reward
import org.letmespeak.R

@Composable
fun RewardIcon(reward: Reward) = with(reward) {
    // This when is the function's result, so it must cover every Reward subtype; a new subtype
    // needs its own branch here, as well as in rewardDescription and rewardTitle. WordsLearn and
    // TrainWords share vocabularyIcon.
    when (this) {
        is Reward.SubscribeInstagram -> InstagramTaskIcon(isCompleted)
        is Reward.SubscribeTwitter -> twitterIcon(isCompleted)
        is Reward.SubscribeTelegram -> telegramIcon(isCompleted)
        is Reward.SubscribeTikTok -> tiktokIcon(isCompleted)
        is Reward.CreateWallet -> WalletIcon(isCompleted)
        is Reward.CompleteGrammar -> RuleIcon(isCompleted)
        is Reward.SpendEnergy -> EnergyIcon(isCompleted)
        is Reward.WordsLearn -> vocabularyIcon(isCompleted)
        is Reward.ReachLevel -> PrivacyPolicyIcon(isCompleted)
        is Reward.PurchaseCharacter -> cardIcon(isCompleted)
        is Reward.WinCompetition -> cupIcon(isCompleted)
        is Reward.CompleteDialogue -> PronouncingIcon(isCompleted)
        is Reward.TrainWords -> vocabularyIcon(isCompleted)
    }
}

@Composable
fun TaskType.QuestTaskIcon() {
    when (this) {
        // Only this branch names the selected parameter; the others pass false in the same first
        // position.
        TaskType.CreateWallet -> WalletIcon(selected = false, large = true)
        TaskType.SubscribeInstagram -> InstagramTaskIcon(false, large = true)
        TaskType.SubscribeTwitter -> twitterIcon(false, large = true)
        TaskType.SubscribeTelegram -> telegramIcon(false, large = true)
        TaskType.SubscribeTiktok -> tiktokIcon(false, large = true)
        TaskType.CompleteGrammar -> RuleIcon(false, large = true)
        TaskType.SpendEnergy -> EnergyIcon(false, large = true)
        TaskType.LearnWords -> vocabularyIcon(false, large = true)
        TaskType.ReachLevel5 -> PrivacyPolicyIcon(false, large = true)
        TaskType.PurchaseCharacter -> cardIcon(false, large = true)
        TaskType.WinCompetition -> cupIcon(false, large = true)
        TaskType.CompleteDialogue -> PronouncingIcon(false, large = true)
        TaskType.Learn20Words -> vocabularyIcon(false, large = true)
    }
}

@Composable
fun Reward.rewardDescription(): String {
    return when (this) {
        is Reward.SubscribeInstagram -> {
            if (isCompleted) {
                stringResource(R.string.quest_rewards_completed)
            } else {
                stringResource(R.string.quest_rewards_not_completed)
            }
        }
        is Reward.SubscribeTwitter -> {
            if (isCompleted) {
                stringResource(R.string.quest_rewards_completed)
            } else {
                stringResource(R.string.quest_rewards_not_completed)
            }
        }
        is Reward.SubscribeTelegram -> {
            if (isCompleted) {
                stringResource(R.string.quest_rewards_completed)
            } else {
                stringResource(R.string.quest_rewards_not_completed)
            }
        }
        is Reward.SubscribeTikTok -> {
            if (isCompleted) {
                stringResource(R.string.quest_rewards_completed)
            } else {
                stringResource(R.string.quest_rewards_not_completed)
            }
        }
        is Reward.CreateWallet -> {
            if (isCompleted) {
                stringResource(R.string.quest_rewards_wallet_connected)
            } else {
                stringResource(R.string.quest_rewards_wallet_not_connected)
            }
        }
        is Reward.CompleteGrammar -> {
            // The flag becomes a count, so the plural resource can say, for example, that zero or
            // one grammar lessons are done. An unfinished reward gives count 0, which picks the
            // form for quantity 0 and also fills 0 into the text.
            val count = if (isCompleted) 1 else 0
            pluralStringResource(R.plurals.quest_rewards_grammar_completed, count, count)
        }
        is Reward.SpendEnergy -> {
            // The counter is passed twice. The first argument picks the plural form under the
            // locale's rules, and the second fills the number into the text. For example, 3 in
            // English picks the other form and reads as 3.
            val energyToSpend = energySpent
            pluralStringResource(R.plurals.quest_rewards_energy_spent, energyToSpend, energyToSpend)
        }
        is Reward.WordsLearn -> {
            val wordsToLearn = wordsLearned
            pluralStringResource(R.plurals.quest_rewards_words_learned, wordsToLearn, wordsToLearn)
        }
        is Reward.ReachLevel -> {
            // The current level is shown through the same plural pattern, so level 1 and level 4
            // can pick different wording.
            val levelToReach = currentLevel
            pluralStringResource(R.plurals.quest_rewards_level_reached, levelToReach, levelToReach)
        }
        is Reward.PurchaseCharacter -> {
            if (isCompleted) {
                stringResource(R.string.quest_rewards_character_purchased)
            } else {
                stringResource(R.string.quest_rewards_character_not_purchased)
            }
        }
        is Reward.WinCompetition -> {
            if (isCompleted) {
                stringResource(R.string.quest_rewards_completed)
            } else {
                stringResource(R.string.quest_rewards_not_completed)
            }
        }
        is Reward.CompleteDialogue -> {
            // Uses the same 0 or 1 conversion as CompleteGrammar, so a dialogue reward reads as
            // zero or one dialogues completed.
            val count = if (isCompleted) 1 else 0
            pluralStringResource(R.plurals.quest_rewards_dialogues_completed, count, count)
        }
        is Reward.TrainWords -> {
            val wordsToTrain = wordsTrained
            pluralStringResource(R.plurals.quest_rewards_words_trained, wordsToTrain, wordsToTrain)
        }
    }

}

@Composable
fun Reward.rewardTitle(): String {
    return when (this) {
        is Reward.SubscribeInstagram -> stringResource(R.string.quest_rewards_subscribe_instagram)
        is Reward.SubscribeTwitter -> stringResource(R.string.quest_rewards_subscribe_twitter)
        is Reward.SubscribeTelegram -> stringResource(R.string.quest_rewards_subscribe_telegram)
        is Reward.SubscribeTikTok -> stringResource(R.string.quest_rewards_subscribe_tiktok)
        is Reward.CreateWallet -> stringResource(R.string.quest_rewards_connect_wallet)
        is Reward.CompleteGrammar -> pluralStringResource(R.plurals.quest_rewards_complete_grammar, 1, 1)
        is Reward.SpendEnergy -> stringResource(R.string.quest_rewards_spend_energy)
        is Reward.WordsLearn -> pluralStringResource(R.plurals.quest_rewards_learn_words, 1, 1)
        is Reward.ReachLevel -> stringResource(R.string.quest_rewards_reach_level, 5)
        is Reward.PurchaseCharacter -> stringResource(R.string.quest_rewards_purchase_character)
        is Reward.WinCompetition -> stringResource(R.string.quest_rewards_win_competition)
        is Reward.CompleteDialogue -> stringResource(R.string.quest_rewards_complete_dialogue)
        is Reward.TrainWords -> pluralStringResource(R.plurals.quest_rewards_train_words, 20, 20)
    }
}
