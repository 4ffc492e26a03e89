/*
 * Routes a tap on a quest action to the matching screen or social network, then logs that the
 * quest was opened. Subscribe rewards open the social network directly on the view model. The
 * other handled rewards start an Orbit intent that navigates, with several sharing the story map
 * or the words screen. WinCompetition goes through GoToPvpLambda, which fetches info before
 * navigating. Unmatched rewards navigate nowhere but are still logged.
 */
package quest.ui

import app.reward2.Reward
import app.settings.model.SocialNetwork
import com.example.englishapp.feature.quest.dialog.view.goToGrammar
import com.example.englishapp.feature.quest.dialog.view.goToPurchaseScreen
import com.example.englishapp.feature.quest.dialog.view.goToStoryMap
import com.example.englishapp.feature.quest.dialog.view.goToWalletCreation
import com.example.englishapp.feature.quest.dialog.view.goToWordsScreen
import com.example.englishapp.feature.quest.dialog.view.QuestDialogViewModel
import org.orbitmvi.orbit.syntax.simple.intent

suspend fun QuestActionClickHandler(clickAction: Reward, viewModel: QuestDialogViewModel) {
    when (clickAction) {
        is Reward.SubscribeInstagram -> viewModel.openSocialNetwork(SocialNetwork.Instagram)
        is Reward.SubscribeTwitter -> viewModel.openSocialNetwork(SocialNetwork.Twitter)
        is Reward.SubscribeTelegram -> viewModel.openSocialNetwork(SocialNetwork.Telegram)
        is Reward.SubscribeTikTok -> viewModel.openSocialNetwork(SocialNetwork.TikTok)
        is Reward.CreateWallet -> viewModel.intent { goToWalletCreation(viewModel) }
        is Reward.CompleteGrammar -> viewModel.intent { goToGrammar(viewModel) }
        is Reward.SpendEnergy -> viewModel.intent { goToStoryMap(viewModel) }
        is Reward.WordsLearn -> viewModel.intent { goToWordsScreen(viewModel) }
        is Reward.ReachLevel -> viewModel.intent { goToStoryMap(viewModel) }
        is Reward.PurchaseCharacter -> viewModel.intent { goToPurchaseScreen(viewModel) }
        is Reward.CompleteDialogue -> viewModel.intent { goToStoryMap(viewModel) }
        is Reward.TrainWords -> viewModel.intent { goToWordsScreen(viewModel) }
        is Reward.WinCompetition -> viewModel.intent { GoToPvpLambda(viewModel) }
        else -> {}
    }

    // Logging runs after the when for every reward, including the else branch, using the clicked
    // reward's action type and originReward.
    viewModel.questsAnalyticsInteractor.logQuestOpened(
        clickAction.toActionType(),
        clickAction.originReward
    )
}
