package quest.ui

import app.reward2.Reward
import app.settings.model.SocialNetwork
import com.example.englishapp.feature.quest.dialog.view.GoToGrammarCoroutine
import com.example.englishapp.feature.quest.dialog.view.GoToPurchaseScreenCoroutine
import com.example.englishapp.feature.quest.dialog.view.GoToStoryMapCoroutine
import com.example.englishapp.feature.quest.dialog.view.GoToWalletCreationCoroutine
import com.example.englishapp.feature.quest.dialog.view.GoToWordsScreenCoroutine
import com.example.englishapp.feature.quest.dialog.view.QuestDialogViewModel
import org.orbitmvi.orbit.syntax.simple.intent

/**
 * Sends the user to the screen where the reward's task can be done, then reports the click to
 * analytics.
 */
suspend fun QuestActionClickHandler(clickAction: Reward, viewModel: QuestDialogViewModel) {
    // Several rewards share a target. Energy, level and dialogue go to the story map, and both
    // word rewards go to the words screen. Rewards not listed open nothing.
    when (clickAction) {
        is Reward.SubscribeInstagram -> viewModel.openSocialNetwork(SocialNetwork.Instagram)
        is Reward.SubscribeTwitter -> viewModel.openSocialNetwork(SocialNetwork.Twitter)
        is Reward.SubscribeTelegram -> viewModel.openSocialNetwork(SocialNetwork.Telegram)
        is Reward.SubscribeTiktok -> viewModel.openSocialNetwork(SocialNetwork.TikTok)
        is Reward.CreateWallet -> viewModel.intent(GoToWalletCreationCoroutine(viewModel, null))
        is Reward.CompleteGrammar -> viewModel.intent(GoToGrammarCoroutine(viewModel, null))
        is Reward.SpendEnergy -> viewModel.intent(GoToStoryMapCoroutine(viewModel, null))
        is Reward.WordsLearn -> viewModel.intent(GoToWordsScreenCoroutine(viewModel, null))
        is Reward.ReachLevel -> viewModel.intent(GoToStoryMapCoroutine(viewModel, null))
        is Reward.PurchaseCharacter -> viewModel.intent(GoToPurchaseScreenCoroutine(viewModel, null))
        is Reward.CompleteDialogue -> viewModel.intent(GoToStoryMapCoroutine(viewModel, null))
        is Reward.TrainWords -> viewModel.intent(GoToWordsScreenCoroutine(viewModel, null))
        is Reward.WinCompetition -> viewModel.intent { GoToPvpLambda(viewModel) }
        else -> {}
    }

    // Runs for every reward, including unmatched ones. Navigation is only started above, not
    // awaited, so this does not wait for it.
    viewModel.questsAnalyticsInteractor.sendActionClick(
        clickAction.toActionType(),
        clickAction.getOriginReward()
    )
}
