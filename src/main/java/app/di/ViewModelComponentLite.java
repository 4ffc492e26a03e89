package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.example.englishapp.feature.welcome.check.level.view.CheckLevelViewModel;
import com.example.englishapp.feature.welcome.check.vocabulary.view.PrineRelViewModel;
import com.example.englishapp.feature.welcome.content.view.ContentViewModel;
import com.example.englishapp.feature.welcome.motivation.view.MotivationViewModel;
import com.example.englishapp.feature.welcome.dialog.skip.view.SkipTrainingViewModel;
import com.example.englishapp.feature.welcome.found.view.WelcomeFoundViewModel;
import com.example.englishapp.feature.welcome.language.view.WelcomeLanguageViewModel;
import com.example.englishapp.feature.welcome.result.view.ResultTestViewModel;
import com.example.englishapp.feature.welcome.plan.view.PlanViewModel;
import com.example.englishapp.feature.welcome.speak.view.SpeakNowViewModel;
import com.example.englishapp.feature.grammar.test.view.WsGrammarTestViewModel;
import com.example.englishapp.feature.host.view.MainHostViewModel;
import com.example.englishapp.feature.main.view.MainViewModel;
import com.example.englishapp.feature.splash.view.SplashViewModel;
import com.example.englishapp.feature.subscription.view.SubscriptionViewModel;

import com.example.englishapp.feature.welcome.training.grammar.view.WsWelcomeLevelViewModel;
import com.example.englishapp.view.welcomefragment1.login.authsteps.welcome.grammar_test.bottom_sheets.RuleViewModel;

import dispatchers.DispatcherFactory;
import game.GameSocketSender;
import languagerepo.LanguageRepository;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;

import results.ResultBusProvider;

/**
 * Every view model of ViewModelComponentImpl, with its ids and cases. The arguments are the ones the
 * view models' constructors take: Impl's own are written against classes that exist nowhere and
 * obfuscated library names, so Impl stays out of the build (README).
 */
public final class ViewModelComponentLite extends ViewModelComponentBase {

    public static final Set<String> KEYS = new HashSet<>(Arrays.asList(
            "com.example.englishapp.feature.welcome.speak.view.SpeakNowViewModel",
            "com.example.englishapp.feature.new_auth.welcome.view.AuthViewModel",
            "com.example.englishapp.feature.new_auth.other.view.OtherAuthViewModel",
            "com.example.englishapp.feature.new_auth.login.view.NewLoginViewModel",
            "com.example.englishapp.feature.new_auth.create.view.CreateAccountViewModel",
            "com.example.englishapp.feature.new_auth.reset.view.NewResetPasswordViewModel",
            "com.example.englishapp.feature.welcome.result.view.ResultTestViewModel",
            "com.example.englishapp.feature.welcome.plan.view.PlanViewModel",
            "com.example.englishapp.feature.welcome.language.view.WelcomeLanguageViewModel",
            "com.example.englishapp.feature.welcome.found.view.WelcomeFoundViewModel",
            "com.example.englishapp.feature.welcome.dialog.skip.view.SkipTrainingViewModel",
            "com.example.englishapp.feature.welcome.motivation.view.MotivationViewModel",
            "com.example.englishapp.feature.welcome.content.view.ContentViewModel",
            "com.example.englishapp.feature.welcome.check.vocabulary.view.PrineRelViewModel",
            "com.example.englishapp.feature.welcome.check.level.view.CheckLevelViewModel",
            "com.example.englishapp.feature.welcome.training.word.view.TrainingWordInWelcomeViewModel",
            "com.example.englishapp.feature.host.view.MainHostViewModel",
            "com.example.englishapp.feature.main.view.MainViewModel",
            "com.example.englishapp.feature.splash.view.SplashViewModel",
            "com.example.englishapp.view.welcomefragment1.login.authsteps.welcome.grammar_test.bottom_sheets.RuleViewModel",
            "com.example.englishapp.feature.grammar.test.view.WsGrammarTestViewModel",
            "com.example.englishapp.feature.welcome.training.grammar.view.WsWelcomeLevelViewModel",
            "com.example.englishapp.feature.subscription.view.SubscriptionViewModel",
            "com.example.englishapp.feature.welcome.profile.view.ProfileListViewModel",
            "com.example.englishapp.feature.profile.check.view.CheckProfileViewModel",
            "com.example.englishapp.feature.settings.exit.view.ExitViewModel",
            "com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel",
            "com.example.englishapp.feature.lstar.view.LstarViewModel",
            // P4 grammar
            "com.example.englishapp.feature.grammar.main.view.GrammarMainViewModel",
            // P7 pvp
            "com.example.englishapp.feature.pvp.settings.view.CompetitionSettingsViewModel",
            "com.example.englishapp.feature.pvp.game.view.PvpGameViewModel",
            "com.example.englishapp.feature.wallet.create.view.CreateWalletViewModel",
            "com.example.englishapp.feature.wallet.passcode.view.ValtaRioViewModel",
            "com.example.englishapp.feature.fraud.nft.view.NftBannedViewModel",
            "com.example.englishapp.feature.fraud.user.view.UserBannedViewModel",
            // words (P3)
            "com.example.englishapp.feature.wordset.group.view.WordGroupViewModel",
            "com.example.englishapp.feature.wordset.all.view.AllWordSetViewModel",
            "com.example.englishapp.feature.grammar.list.view.GrammarListViewModel",
            "com.example.englishapp.feature.grammar.rule.view.GrammarRuleViewModel",
            "com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel",
            "com.example.englishapp.feature.wallet.key.view.WalletSecretKeyViewModel",
            "com.example.englishapp.feature.wallet.connect.view.ConnectWalletViewModel",
            "com.example.englishapp.feature.wallet.result.view.WalletResultViewModel",
            "com.example.englishapp.feature.wallet.settings.view.WalletSettingsViewModel",
            "com.example.englishapp.feature.wallet.passcode.view.enter.view.EnterPasscodeViewModel",
            "com.example.englishapp.feature.wallet.passcode.view.reset.ResetPasscodeViewModel",
            "com.example.englishapp.feature.profile.view.ProfileViewModel",
            "com.example.englishapp.feature.settings.new_settings.view.SettingsViewModel",
            "com.example.englishapp.feature.banned.view.BannedViewModel",
            "com.example.englishapp.feature.support.view.faq.FaqViewModel",
            "com.example.englishapp.feature.wordset.set.view.WordsInWordSetViewModel",
            "com.example.englishapp.feature.wordset.learning.view.LearningWordsViewModel",
            "com.example.englishapp.feature.wordset.energy.view.NotEnoughEnergyViewModel",
            "com.example.englishapp.feature.wordset.training.view.CydeLixViewModel",
            "com.example.englishapp.feature.wordset.restore.view.RestoreHeartsViewModel",
            "com.example.englishapp.feature.wordset.failure.view.SelteTraViewModel",
            "com.example.englishapp.feature.wordset.new_end.view.NewBrilaZoViewModel",
            "com.example.englishapp.feature.restore.view.RestoreViewModel",
            "com.example.englishapp.feature.words.training.CydeLixViewModel",
            // P8 referral
            "com.example.englishapp.feature.referral.enter.view.EnterCodeViewModel",
            "com.example.englishapp.feature.referral.activate.ActivateCodeViewModel",
            "com.example.englishapp.feature.referral.invite.view.InviteFriendViewModel",
            "com.example.englishapp.feature.quest.reward.view.QuestListViewModel",
            "com.example.englishapp.feature.quest.dialog.view.QuestDialogViewModel",
            "com.example.englishapp.feature.quest.completed.view.QuestCompletedViewModel",
            "com.example.englishapp.feature.scholarship.select.view.SelectScholarshipViewModel",
            "com.example.englishapp.feature.scholarship.contract.error.view.ErrorContractViewModel",
            "com.example.englishapp.feature.scholarship.contract.active.view.ActiveContractViewModel",
            "com.example.englishapp.feature.scholarship.contract.terminate.view.TerminateContractViewModel",
            "com.example.englishapp.feature.scholarship.welcome.view.WelcomeScholarshipViewModel",
            "com.example.englishapp.feature.scholarship.ready.view.ReadyScholarshipViewModel",
            "com.example.englishapp.feature.reward.view.RewardViewModel",
            "com.example.englishapp.feature.review.view.GarmeRioViewModel",
            "com.example.englishapp.feature.story.map.view.StoryMapViewModel",
            "com.example.englishapp.feature.wallet.topup.view.TopUpWalletViewModel",
            // P10 wallet actions, transaction status
            "com.example.englishapp.feature.profile.menu.wallet.view.WalletActionsViewModel",
            "com.example.englishapp.feature.wallet.transaction.progress.view.TransactionProgressViewModel",
            // P2 character details
            "com.example.englishapp.feature.profile.character.view.IxteNexViewModel",
            // P6 chatbot
            "com.example.englishapp.feature.chatbot.list.view.ChatBotDialogueListViewModel",
            "com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel",
            "com.example.englishapp.feature.chatbot.tips.view.ChatBotTipsViewModel",
            "com.example.englishapp.feature.settings.language.view.SettingsLanguageViewModel",
            "com.example.englishapp.feature.wallet.currency.select.view.ZalraLixCurrencyViewModel",
            "com.example.englishapp.feature.wallet.transaction.transfer.view.TransferTransactionViewModel",
            "com.example.englishapp.feature.wallet.transaction.swap.view.SwapTransactionViewModel",
            "com.example.englishapp.feature.wallet.transaction.claim.view.ClaimTransactionViewModel",
            "com.example.englishapp.feature.wallet.transaction.claim.forbidden.view.CymeLinDueTrialViewModel",
            "com.example.englishapp.feature.character.purchase.view.PurchaseCharacterViewModel",
            "com.example.englishapp.feature.settings.music.view.SettingsMusicViewModel",
            "com.example.englishapp.feature.settings.level.view.SettingsLevelViewModel",
            // P11 bug report
            "com.example.englishapp.feature.grammar.report.view.BugWriteReportViewModel",
            "com.example.englishapp.feature.support.view.contact.ContactUsViewModel",
            "com.example.englishapp.feature.support.view.write.WriteMessageViewModel",
            "com.example.englishapp.feature.security.view.CaptchaViewModel",
            "com.example.englishapp.feature.report.bug.choose.view.ChooseBugViewModel",
            // P4 answer explanation
            "com.example.englishapp.feature.grammar.explain.view.SolroVelViewModel",
            "com.example.englishapp.feature.grammar.reward.view.RewardViewModel",
            // P5 dialogue, lesson card
            "com.example.englishapp.feature.dialogue.start.view.DialogueViewModel",
            "com.example.englishapp.feature.dorbeno.view.DorbenoViewModel"));

    public final AppComponent appComponent;
    public final SavedStateHandle savedStateHandle;
    public SwitchingProvider<ViewModel> checkLevelViewModelProvider;
    public SwitchingProvider<ViewModel> authViewModelProvider;
    public SwitchingProvider<ViewModel> otherAuthViewModelProvider;
    public SwitchingProvider<ViewModel> newLoginViewModelProvider;
    public SwitchingProvider<ViewModel> createAccountViewModelProvider;
    public SwitchingProvider<ViewModel> newResetPasswordViewModelProvider;
    public SwitchingProvider<ViewModel> prineRelViewModelProvider;
    public SwitchingProvider<ViewModel> trainingWordInWelcomeViewModelProvider;
    public SwitchingProvider<ViewModel> contentViewModelProvider;
    public SwitchingProvider<ViewModel> motivationViewModelProvider;
    public SwitchingProvider<ViewModel> skipTrainingViewModelProvider;
    public SwitchingProvider<ViewModel> welcomeFoundViewModelProvider;
    public SwitchingProvider<ViewModel> welcomeLanguageViewModelProvider;
    public SwitchingProvider<ViewModel> resultTestViewModelProvider;
    public SwitchingProvider<ViewModel> planViewModelProvider;
    public SwitchingProvider<ViewModel> speakNowViewModelProvider;
    public SwitchingProvider<ViewModel> mainHostViewModelProvider;
    public SwitchingProvider<ViewModel> mainViewModelProvider;
    public SwitchingProvider<ViewModel> splashViewModelProvider;
    public SwitchingProvider<ViewModel> ruleViewModelProvider;
    public SwitchingProvider<ViewModel> wsGrammarTestViewModelProvider;
    public SwitchingProvider<ViewModel> wsWelcomeLevelViewModelProvider;
    public SwitchingProvider<ViewModel> subscriptionViewModelProvider;
    public SwitchingProvider<ViewModel> profileListViewModelProvider;
    public SwitchingProvider<ViewModel> checkProfileViewModelProvider;
    public SwitchingProvider<ViewModel> exitViewModelProvider;
    public SwitchingProvider<ViewModel> paywallChooseCharacterViewModelProvider;
    public SwitchingProvider<ViewModel> lstarViewModelProvider;
    public SwitchingProvider<ViewModel> grammarMainViewModelProvider;
    public SwitchingProvider<ViewModel> competitionSettingsViewModelProvider;
    public SwitchingProvider<ViewModel> pvpGameViewModelProvider;
    public SwitchingProvider<ViewModel> createWalletViewModelProvider;
    public SwitchingProvider<ViewModel> valtaRioViewModelProvider;
    public SwitchingProvider<ViewModel> nftBannedViewModelProvider;
    public SwitchingProvider<ViewModel> userBannedViewModelProvider;
    // words (P3)
    public SwitchingProvider<ViewModel> wordGroupViewModelProvider;
    public SwitchingProvider<ViewModel> allWordSetViewModelProvider;
    public SwitchingProvider<ViewModel> grammarListViewModelProvider;
    public SwitchingProvider<ViewModel> grammarRuleViewModelProvider;
    public SwitchingProvider<ViewModel> grammarGameViewModelProvider;
    public SwitchingProvider<ViewModel> walletSecretKeyViewModelProvider;
    public SwitchingProvider<ViewModel> connectWalletViewModelProvider;
    public SwitchingProvider<ViewModel> walletResultViewModelProvider;
    public SwitchingProvider<ViewModel> walletSettingsViewModelProvider;
    public SwitchingProvider<ViewModel> enterPasscodeViewModelProvider;
    public SwitchingProvider<ViewModel> resetPasscodeViewModelProvider;
    public SwitchingProvider<ViewModel> profileViewModelProvider;
    public SwitchingProvider<ViewModel> settingsViewModelProvider;
    public SwitchingProvider<ViewModel> bannedViewModelProvider;
    public SwitchingProvider<ViewModel> faqViewModelProvider;
    public SwitchingProvider<ViewModel> wordsInWordSetViewModelProvider;
    public SwitchingProvider<ViewModel> learningWordsViewModelProvider;
    public SwitchingProvider<ViewModel> notEnoughEnergyViewModelProvider;
    public SwitchingProvider<ViewModel> wordsetTrainingViewModelProvider;
    public SwitchingProvider<ViewModel> restoreHeartsViewModelProvider;
    public SwitchingProvider<ViewModel> selteTraViewModelProvider;
    public SwitchingProvider<ViewModel> newBrilaZoViewModelProvider;
    public SwitchingProvider<ViewModel> restoreViewModelProvider;
    public SwitchingProvider<ViewModel> wordsTrainingViewModelProvider;
    public SwitchingProvider<ViewModel> enterCodeViewModelProvider;
    public SwitchingProvider<ViewModel> activateCodeViewModelProvider;
    public SwitchingProvider<ViewModel> inviteFriendViewModelProvider;
    public SwitchingProvider<ViewModel> questListViewModelProvider;
    public SwitchingProvider<ViewModel> questDialogViewModelProvider;
    public SwitchingProvider<ViewModel> questCompletedViewModelProvider;
    public SwitchingProvider<ViewModel> selectScholarshipViewModelProvider;
    public SwitchingProvider<ViewModel> errorContractViewModelProvider;
    public SwitchingProvider<ViewModel> activeContractViewModelProvider;
    public SwitchingProvider<ViewModel> terminateContractViewModelProvider;
    public SwitchingProvider<ViewModel> welcomeScholarshipViewModelProvider;
    public SwitchingProvider<ViewModel> readyScholarshipViewModelProvider;
    public SwitchingProvider<ViewModel> rewardViewModelProvider;
    public SwitchingProvider<ViewModel> garmeRioViewModelProvider;
    public SwitchingProvider<ViewModel> storyMapViewModelProvider;
    public SwitchingProvider<ViewModel> topUpWalletViewModelProvider;
    public SwitchingProvider<ViewModel> walletActionsViewModelProvider;
    public SwitchingProvider<ViewModel> transactionProgressViewModelProvider;
    public SwitchingProvider<ViewModel> ixteNexViewModelProvider;
    public SwitchingProvider<ViewModel> chatBotDialogueListViewModelProvider;
    public SwitchingProvider<ViewModel> chatBotDialogueViewModelProvider;
    public SwitchingProvider<ViewModel> chatBotTipsViewModelProvider;
    public SwitchingProvider<ViewModel> settingsLanguageViewModelProvider;
    public SwitchingProvider<ViewModel> settingsMusicViewModelProvider;
    public SwitchingProvider<ViewModel> settingsLevelViewModelProvider;
    public SwitchingProvider<ViewModel> zalraLixCurrencyViewModelProvider;
    public SwitchingProvider<ViewModel> transferTransactionViewModelProvider;
    public SwitchingProvider<ViewModel> swapTransactionViewModelProvider;
    public SwitchingProvider<ViewModel> claimTransactionViewModelProvider;
    public SwitchingProvider<ViewModel> cymeLinDueTrialViewModelProvider;
    public SwitchingProvider<ViewModel> purchaseCharacterViewModelProvider;
    public SwitchingProvider<ViewModel> bugWriteReportViewModelProvider;
    public SwitchingProvider<ViewModel> contactUsViewModelProvider;
    public SwitchingProvider<ViewModel> writeMessageViewModelProvider;
    public SwitchingProvider<ViewModel> captchaViewModelProvider;
    public SwitchingProvider<ViewModel> chooseBugViewModelProvider;
    public SwitchingProvider<ViewModel> dialogueViewModelProvider;
    public SwitchingProvider<ViewModel> dorbenoViewModelProvider;
    public SwitchingProvider<ViewModel> solroVelViewModelProvider;
    public SwitchingProvider<ViewModel> grammarRewardViewModelProvider;

    public ViewModelComponentLite(final AppComponent appComponent, final SavedStateHandle savedStateHandle) {
        this.appComponent = appComponent;
        this.savedStateHandle = savedStateHandle;
        this.checkLevelViewModelProvider = new SwitchingProvider<>(appComponent, this, 10);
        this.authViewModelProvider = new SwitchingProvider<>(appComponent, this, 3);
        this.otherAuthViewModelProvider = new SwitchingProvider<>(appComponent, this, 45);
        this.newLoginViewModelProvider = new SwitchingProvider<>(appComponent, this, 41);
        this.createAccountViewModelProvider = new SwitchingProvider<>(appComponent, this, 20);
        this.newResetPasswordViewModelProvider = new SwitchingProvider<>(appComponent, this, 42);
        this.prineRelViewModelProvider = new SwitchingProvider<>(appComponent, this, 12);
        this.trainingWordInWelcomeViewModelProvider = new SwitchingProvider<>(appComponent, this, 81);
        this.contentViewModelProvider = new SwitchingProvider<>(appComponent, this, 19);
        this.motivationViewModelProvider = new SwitchingProvider<>(appComponent, this, 39);
        this.skipTrainingViewModelProvider = new SwitchingProvider<>(appComponent, this, 73);
        this.welcomeFoundViewModelProvider = new SwitchingProvider<>(appComponent, this, 89);
        this.welcomeLanguageViewModelProvider = new SwitchingProvider<>(appComponent, this, 90);
        this.resultTestViewModelProvider = new SwitchingProvider<>(appComponent, this, 62);
        this.planViewModelProvider = new SwitchingProvider<>(appComponent, this, 49);
        this.speakNowViewModelProvider = new SwitchingProvider<>(appComponent, this, 74);
        this.mainHostViewModelProvider = new SwitchingProvider<>(appComponent, this, 37);
        this.mainViewModelProvider = new SwitchingProvider<>(appComponent, this, 38);
        this.ruleViewModelProvider = new SwitchingProvider<>(appComponent, this, 66);
        this.splashViewModelProvider = new SwitchingProvider<>(appComponent, this, 75);
        this.wsGrammarTestViewModelProvider = new SwitchingProvider<>(appComponent, this, 97);
        this.wsWelcomeLevelViewModelProvider = new SwitchingProvider<>(appComponent, this, 98);
        this.subscriptionViewModelProvider = new SwitchingProvider<>(appComponent, this, 77);
        this.profileListViewModelProvider = new SwitchingProvider<>(appComponent, this, 51);
        this.checkProfileViewModelProvider = new SwitchingProvider<>(appComponent, this, 11);
        this.exitViewModelProvider = new SwitchingProvider<>(appComponent, this, 26);
        this.paywallChooseCharacterViewModelProvider = new SwitchingProvider<>(appComponent, this, 47);
        this.lstarViewModelProvider = new SwitchingProvider<>(appComponent, this, 36);
        this.grammarMainViewModelProvider = new SwitchingProvider<>(appComponent, this, 32);
        this.competitionSettingsViewModelProvider = new SwitchingProvider<>(appComponent, this, 16);
        this.pvpGameViewModelProvider = new SwitchingProvider<>(appComponent, this, 54);
        this.createWalletViewModelProvider = new SwitchingProvider<>(appComponent, this, 21);
        this.valtaRioViewModelProvider = new SwitchingProvider<>(appComponent, this, 46);
        this.nftBannedViewModelProvider = new SwitchingProvider<>(appComponent, this, 43);
        this.userBannedViewModelProvider = new SwitchingProvider<>(appComponent, this, 84);
        // words (P3)
        this.wordGroupViewModelProvider = new SwitchingProvider<>(appComponent, this, 92);
        this.allWordSetViewModelProvider = new SwitchingProvider<>(appComponent, this, 2);
        this.grammarListViewModelProvider = new SwitchingProvider<>(appComponent, this, 31);
        this.grammarRuleViewModelProvider = new SwitchingProvider<>(appComponent, this, 33);
        this.grammarGameViewModelProvider = new SwitchingProvider<>(appComponent, this, 30);
        this.walletSecretKeyViewModelProvider = new SwitchingProvider<>(appComponent, this, 87);
        this.connectWalletViewModelProvider = new SwitchingProvider<>(appComponent, this, 17);
        this.walletResultViewModelProvider = new SwitchingProvider<>(appComponent, this, 86);
        this.walletSettingsViewModelProvider = new SwitchingProvider<>(appComponent, this, 88);
        this.enterPasscodeViewModelProvider = new SwitchingProvider<>(appComponent, this, 24);
        this.resetPasscodeViewModelProvider = new SwitchingProvider<>(appComponent, this, 59);
        this.profileViewModelProvider = new SwitchingProvider<>(appComponent, this, 52);
        this.settingsViewModelProvider = new SwitchingProvider<>(appComponent, this, 72);
        this.bannedViewModelProvider = new SwitchingProvider<>(appComponent, this, 4);
        this.faqViewModelProvider = new SwitchingProvider<>(appComponent, this, 29);
        this.wordsInWordSetViewModelProvider = new SwitchingProvider<>(appComponent, this, 93);
        this.learningWordsViewModelProvider = new SwitchingProvider<>(appComponent, this, 35);
        this.notEnoughEnergyViewModelProvider = new SwitchingProvider<>(appComponent, this, 44);
        this.wordsetTrainingViewModelProvider = new SwitchingProvider<>(appComponent, this, 95);
        this.restoreHeartsViewModelProvider = new SwitchingProvider<>(appComponent, this, 60);
        this.selteTraViewModelProvider = new SwitchingProvider<>(appComponent, this, 28);
        this.newBrilaZoViewModelProvider = new SwitchingProvider<>(appComponent, this, 40);
        this.restoreViewModelProvider = new SwitchingProvider<>(appComponent, this, 61);
        this.wordsTrainingViewModelProvider = new SwitchingProvider<>(appComponent, this, 94);
        this.enterCodeViewModelProvider = new SwitchingProvider<>(appComponent, this, 23);
        this.activateCodeViewModelProvider = new SwitchingProvider<>(appComponent, this, 0);
        this.inviteFriendViewModelProvider = new SwitchingProvider<>(appComponent, this, 34);
        this.questListViewModelProvider = new SwitchingProvider<>(appComponent, this, 57);
        this.questDialogViewModelProvider = new SwitchingProvider<>(appComponent, this, 56);
        this.questCompletedViewModelProvider = new SwitchingProvider<>(appComponent, this, 55);
        this.selectScholarshipViewModelProvider = new SwitchingProvider<>(appComponent, this, 68);
        this.errorContractViewModelProvider = new SwitchingProvider<>(appComponent, this, 25);
        this.activeContractViewModelProvider = new SwitchingProvider<>(appComponent, this, 1);
        this.terminateContractViewModelProvider = new SwitchingProvider<>(appComponent, this, 79);
        this.welcomeScholarshipViewModelProvider = new SwitchingProvider<>(appComponent, this, 91);
        this.readyScholarshipViewModelProvider = new SwitchingProvider<>(appComponent, this, 58);
        this.rewardViewModelProvider = new SwitchingProvider<>(appComponent, this, 65);
        this.garmeRioViewModelProvider = new SwitchingProvider<>(appComponent, this, 63);
        this.storyMapViewModelProvider = new SwitchingProvider<>(appComponent, this, 76);
        this.topUpWalletViewModelProvider = new SwitchingProvider<>(appComponent, this, 80);
        this.walletActionsViewModelProvider = new SwitchingProvider<>(appComponent, this, 85);
        this.transactionProgressViewModelProvider = new SwitchingProvider<>(appComponent, this, 82);
        this.ixteNexViewModelProvider = new SwitchingProvider<>(appComponent, this, 50);
        this.chatBotDialogueListViewModelProvider = new SwitchingProvider<>(appComponent, this, 7);
        this.chatBotDialogueViewModelProvider = new SwitchingProvider<>(appComponent, this, 8);
        this.chatBotTipsViewModelProvider = new SwitchingProvider<>(appComponent, this, 9);
        this.settingsLanguageViewModelProvider = new SwitchingProvider<>(appComponent, this, 69);
        this.settingsMusicViewModelProvider = new SwitchingProvider<>(appComponent, this, 71);
        this.settingsLevelViewModelProvider = new SwitchingProvider<>(appComponent, this, 70);
        this.zalraLixCurrencyViewModelProvider = new SwitchingProvider<>(appComponent, this, 67);
        this.transferTransactionViewModelProvider = new SwitchingProvider<>(appComponent, this, 83);
        this.swapTransactionViewModelProvider = new SwitchingProvider<>(appComponent, this, 78);
        this.claimTransactionViewModelProvider = new SwitchingProvider<>(appComponent, this, 15);
        this.cymeLinDueTrialViewModelProvider = new SwitchingProvider<>(appComponent, this, 14);
        this.purchaseCharacterViewModelProvider = new SwitchingProvider<>(appComponent, this, 53);
        this.bugWriteReportViewModelProvider = new SwitchingProvider<>(appComponent, this, 5);
        this.contactUsViewModelProvider = new SwitchingProvider<>(appComponent, this, 18);
        this.writeMessageViewModelProvider = new SwitchingProvider<>(appComponent, this, 96);
        this.captchaViewModelProvider = new SwitchingProvider<>(appComponent, this, 6);
        this.chooseBugViewModelProvider = new SwitchingProvider<>(appComponent, this, 13);
        this.dialogueViewModelProvider = new SwitchingProvider<>(appComponent, this, 22);
        this.dorbenoViewModelProvider = new SwitchingProvider<>(appComponent, this, 48);
        this.solroVelViewModelProvider = new SwitchingProvider<>(appComponent, this, 27);
        this.grammarRewardViewModelProvider = new SwitchingProvider<>(appComponent, this, 64);
    }

    public static SavedStateHandle getSavedStateHandle(ViewModelComponentLite viewModelComponent) {
        return viewModelComponent.savedStateHandle;
    }

    /**
     * ViewModelComponentImpl's createGrammarTestInteractor: a new game socket per view model.
     */
    public static LanguageRepository createLanguageRepository(ViewModelComponentLite viewModelComponent) {
        return viewModelComponent.appComponent.createLanguageRepository();
    }

    /** The word-set API of the words screens. */
    public static repository.QuantumRepositoryImpl createWordSetRepository(ViewModelComponentLite viewModelComponent) {
        return new repository.QuantumRepositoryImpl(
                viewModelComponent.appComponent.getRetrofit().create(app.wordset.network.WordSetApi.class));
    }

    /** A character's purchase over the app's wallet core: the escrow buy signed and sent (cases 47 and 53). */
    static app.character.purchase.PurchaseCharacterUseCase createPurchaseCharacterUseCase(AppComponent appComponent,
            dispatchers.DispatcherProvider dispatcherProvider, wallet3.WalletCoreApi walletCore, wallet3.WalletDataSource solana) {
        return new app.character.purchase.PurchaseCharacterUseCase(
                new app.transaction.requester.TransactionRequester2(walletCore, dispatcherProvider,
                        appComponent.walletEventBusProvider.get(), appComponent.platformApiProvider.get(),
                        solana, AppComponent.getProfileUseCase(appComponent)),
                walletCore, dispatcherProvider,
                new app.wallet3.CharacterPurchaseDataSourceImpl(
                        appComponent.getRetrofit().create(app.wallet.api.CharacterApi.class)),
                AppComponent.getWalletAnalyticsLoggerProvider(appComponent).get());
    }

    /** The wallet's backup on Google Drive, over the wallet core and the Google sign-in. */
    static app.wallet.backup.WalletBackupRepository createWalletBackupRepository(AppComponent appComponent,
            wallet3.WalletCoreApi walletCore, googlesignin.GoogleSignInWrapper signIn) {
        return new app.wallet.backup.WalletBackupRepositoryImpl(
                appComponent.loggerProvider.get(), appComponent.profileRepositoryProvider.get(), walletCore,
                new app.wallet.solana.TransactionSigner(),
                new app.wallet.backup.EncryptedBackupFileService(appComponent.context, new app.wallet.solana.TransactionSigner()),
                new app.drive.DriveBackupClient(new googlesignin.GoogleDriveCredentialsProvider(appComponent.context, signIn)));
    }

    /** ViewModelComponentImpl's createScholarshipRepository: the scholarship service and the "scholarship_preferences" file. */
    static app.prefs.PrefsRepository createScholarshipRepository(AppComponent appComponent) {
        return new app.prefs.PrefsRepository(
                appComponent.retrofitProvider.get().create(app.scholarship.api.ScholarshipApi.class),
                appComponent.context.getSharedPreferences("scholarship_preferences", 0));
    }

    public static GameSocketSender createGrammarTestInteractor(ViewModelComponentLite viewModelComponent) {
        return viewModelComponent.appComponent.createGameSocket();
    }

    @Override
    public Map<String, Provider<ViewModel>> getViewModelMap() {
        Map<String, Provider<ViewModel>> map = new LinkedHashMap<>();
        map.put("com.example.englishapp.feature.host.view.MainHostViewModel", mainHostViewModelProvider);
        map.put("com.example.englishapp.feature.main.view.MainViewModel", mainViewModelProvider);
        map.put("com.example.englishapp.view.welcomefragment1.login.authsteps.welcome.grammar_test.bottom_sheets.RuleViewModel",
                ruleViewModelProvider);
        map.put("com.example.englishapp.feature.splash.view.SplashViewModel", splashViewModelProvider);
        map.put("com.example.englishapp.feature.grammar.test.view.WsGrammarTestViewModel",
                wsGrammarTestViewModelProvider);
        map.put("com.example.englishapp.feature.welcome.training.grammar.view.WsWelcomeLevelViewModel",
                wsWelcomeLevelViewModelProvider);
        map.put("com.example.englishapp.feature.welcome.check.level.view.CheckLevelViewModel", checkLevelViewModelProvider);
        map.put("com.example.englishapp.feature.new_auth.welcome.view.AuthViewModel", authViewModelProvider);
        map.put("com.example.englishapp.feature.new_auth.other.view.OtherAuthViewModel", otherAuthViewModelProvider);
        map.put("com.example.englishapp.feature.new_auth.login.view.NewLoginViewModel", newLoginViewModelProvider);
        map.put("com.example.englishapp.feature.new_auth.create.view.CreateAccountViewModel", createAccountViewModelProvider);
        map.put("com.example.englishapp.feature.new_auth.reset.view.NewResetPasswordViewModel",
                newResetPasswordViewModelProvider);
        map.put("com.example.englishapp.feature.welcome.check.vocabulary.view.PrineRelViewModel", prineRelViewModelProvider);
        map.put("com.example.englishapp.feature.welcome.training.word.view.TrainingWordInWelcomeViewModel",
                trainingWordInWelcomeViewModelProvider);
        map.put("com.example.englishapp.feature.welcome.content.view.ContentViewModel", contentViewModelProvider);
        map.put("com.example.englishapp.feature.welcome.motivation.view.MotivationViewModel", motivationViewModelProvider);
        map.put("com.example.englishapp.feature.welcome.dialog.skip.view.SkipTrainingViewModel", skipTrainingViewModelProvider);
        map.put("com.example.englishapp.feature.welcome.found.view.WelcomeFoundViewModel", welcomeFoundViewModelProvider);
        map.put("com.example.englishapp.feature.welcome.language.view.WelcomeLanguageViewModel", welcomeLanguageViewModelProvider);
        map.put("com.example.englishapp.feature.welcome.result.view.ResultTestViewModel", resultTestViewModelProvider);
        map.put("com.example.englishapp.feature.welcome.plan.view.PlanViewModel", planViewModelProvider);
        map.put("com.example.englishapp.feature.welcome.speak.view.SpeakNowViewModel", speakNowViewModelProvider);
        map.put("com.example.englishapp.feature.subscription.view.SubscriptionViewModel", subscriptionViewModelProvider);
        map.put("com.example.englishapp.feature.welcome.profile.view.ProfileListViewModel", profileListViewModelProvider);
        map.put("com.example.englishapp.feature.profile.check.view.CheckProfileViewModel", checkProfileViewModelProvider);
        map.put("com.example.englishapp.feature.settings.exit.view.ExitViewModel", exitViewModelProvider);
        map.put("com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel",
                paywallChooseCharacterViewModelProvider);
        map.put("com.example.englishapp.feature.lstar.view.LstarViewModel", lstarViewModelProvider);
        map.put("com.example.englishapp.feature.grammar.main.view.GrammarMainViewModel", grammarMainViewModelProvider);
        map.put("com.example.englishapp.feature.pvp.settings.view.CompetitionSettingsViewModel", competitionSettingsViewModelProvider);
        map.put("com.example.englishapp.feature.pvp.game.view.PvpGameViewModel", pvpGameViewModelProvider);
        map.put("com.example.englishapp.feature.wallet.create.view.CreateWalletViewModel", createWalletViewModelProvider);
        map.put("com.example.englishapp.feature.wallet.passcode.view.ValtaRioViewModel", valtaRioViewModelProvider);
        map.put("com.example.englishapp.feature.fraud.nft.view.NftBannedViewModel", nftBannedViewModelProvider);
        map.put("com.example.englishapp.feature.fraud.user.view.UserBannedViewModel", userBannedViewModelProvider);
        // words (P3)
        map.put("com.example.englishapp.feature.wordset.group.view.WordGroupViewModel", wordGroupViewModelProvider);
        map.put("com.example.englishapp.feature.wordset.all.view.AllWordSetViewModel", allWordSetViewModelProvider);
        map.put("com.example.englishapp.feature.grammar.list.view.GrammarListViewModel", grammarListViewModelProvider);
        map.put("com.example.englishapp.feature.grammar.rule.view.GrammarRuleViewModel", grammarRuleViewModelProvider);
        map.put("com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel", grammarGameViewModelProvider);
        map.put("com.example.englishapp.feature.wallet.key.view.WalletSecretKeyViewModel", walletSecretKeyViewModelProvider);
        map.put("com.example.englishapp.feature.wallet.connect.view.ConnectWalletViewModel", connectWalletViewModelProvider);
        map.put("com.example.englishapp.feature.wallet.result.view.WalletResultViewModel", walletResultViewModelProvider);
        map.put("com.example.englishapp.feature.wallet.settings.view.WalletSettingsViewModel", walletSettingsViewModelProvider);
        map.put("com.example.englishapp.feature.wallet.passcode.view.enter.view.EnterPasscodeViewModel", enterPasscodeViewModelProvider);
        map.put("com.example.englishapp.feature.wallet.passcode.view.reset.ResetPasscodeViewModel", resetPasscodeViewModelProvider);
        map.put("com.example.englishapp.feature.profile.view.ProfileViewModel", profileViewModelProvider);
        map.put("com.example.englishapp.feature.settings.new_settings.view.SettingsViewModel", settingsViewModelProvider);
        map.put("com.example.englishapp.feature.banned.view.BannedViewModel", bannedViewModelProvider);
        map.put("com.example.englishapp.feature.support.view.faq.FaqViewModel", faqViewModelProvider);
        map.put("com.example.englishapp.feature.wordset.set.view.WordsInWordSetViewModel", wordsInWordSetViewModelProvider);
        map.put("com.example.englishapp.feature.wordset.learning.view.LearningWordsViewModel", learningWordsViewModelProvider);
        map.put("com.example.englishapp.feature.wordset.energy.view.NotEnoughEnergyViewModel", notEnoughEnergyViewModelProvider);
        map.put("com.example.englishapp.feature.wordset.training.view.CydeLixViewModel", wordsetTrainingViewModelProvider);
        map.put("com.example.englishapp.feature.wordset.restore.view.RestoreHeartsViewModel", restoreHeartsViewModelProvider);
        map.put("com.example.englishapp.feature.wordset.failure.view.SelteTraViewModel", selteTraViewModelProvider);
        map.put("com.example.englishapp.feature.wordset.new_end.view.NewBrilaZoViewModel", newBrilaZoViewModelProvider);
        map.put("com.example.englishapp.feature.restore.view.RestoreViewModel", restoreViewModelProvider);
        map.put("com.example.englishapp.feature.words.training.CydeLixViewModel", wordsTrainingViewModelProvider);
        map.put("com.example.englishapp.feature.referral.enter.view.EnterCodeViewModel", enterCodeViewModelProvider);
        map.put("com.example.englishapp.feature.referral.activate.ActivateCodeViewModel", activateCodeViewModelProvider);
        map.put("com.example.englishapp.feature.referral.invite.view.InviteFriendViewModel", inviteFriendViewModelProvider);
        map.put("com.example.englishapp.feature.quest.reward.view.QuestListViewModel", questListViewModelProvider);
        map.put("com.example.englishapp.feature.quest.dialog.view.QuestDialogViewModel", questDialogViewModelProvider);
        map.put("com.example.englishapp.feature.quest.completed.view.QuestCompletedViewModel", questCompletedViewModelProvider);
        map.put("com.example.englishapp.feature.scholarship.select.view.SelectScholarshipViewModel", selectScholarshipViewModelProvider);
        map.put("com.example.englishapp.feature.scholarship.contract.error.view.ErrorContractViewModel", errorContractViewModelProvider);
        map.put("com.example.englishapp.feature.scholarship.contract.active.view.ActiveContractViewModel", activeContractViewModelProvider);
        map.put("com.example.englishapp.feature.scholarship.contract.terminate.view.TerminateContractViewModel", terminateContractViewModelProvider);
        map.put("com.example.englishapp.feature.scholarship.welcome.view.WelcomeScholarshipViewModel", welcomeScholarshipViewModelProvider);
        map.put("com.example.englishapp.feature.scholarship.ready.view.ReadyScholarshipViewModel", readyScholarshipViewModelProvider);
        map.put("com.example.englishapp.feature.reward.view.RewardViewModel", rewardViewModelProvider);
        map.put("com.example.englishapp.feature.review.view.GarmeRioViewModel", garmeRioViewModelProvider);
        map.put("com.example.englishapp.feature.story.map.view.StoryMapViewModel", storyMapViewModelProvider);
        map.put("com.example.englishapp.feature.wallet.topup.view.TopUpWalletViewModel", topUpWalletViewModelProvider);
        map.put("com.example.englishapp.feature.profile.menu.wallet.view.WalletActionsViewModel", walletActionsViewModelProvider);
        map.put("com.example.englishapp.feature.wallet.transaction.progress.view.TransactionProgressViewModel", transactionProgressViewModelProvider);
        map.put("com.example.englishapp.feature.profile.character.view.IxteNexViewModel", ixteNexViewModelProvider);
        map.put("com.example.englishapp.feature.chatbot.list.view.ChatBotDialogueListViewModel", chatBotDialogueListViewModelProvider);
        map.put("com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel", chatBotDialogueViewModelProvider);
        map.put("com.example.englishapp.feature.chatbot.tips.view.ChatBotTipsViewModel", chatBotTipsViewModelProvider);
        map.put("com.example.englishapp.feature.settings.language.view.SettingsLanguageViewModel", settingsLanguageViewModelProvider);
        map.put("com.example.englishapp.feature.settings.music.view.SettingsMusicViewModel", settingsMusicViewModelProvider);
        map.put("com.example.englishapp.feature.settings.level.view.SettingsLevelViewModel", settingsLevelViewModelProvider);
        map.put("com.example.englishapp.feature.wallet.currency.select.view.ZalraLixCurrencyViewModel", zalraLixCurrencyViewModelProvider);
        map.put("com.example.englishapp.feature.wallet.transaction.transfer.view.TransferTransactionViewModel", transferTransactionViewModelProvider);
        map.put("com.example.englishapp.feature.wallet.transaction.swap.view.SwapTransactionViewModel", swapTransactionViewModelProvider);
        map.put("com.example.englishapp.feature.wallet.transaction.claim.view.ClaimTransactionViewModel", claimTransactionViewModelProvider);
        map.put("com.example.englishapp.feature.wallet.transaction.claim.forbidden.view.CymeLinDueTrialViewModel", cymeLinDueTrialViewModelProvider);
        map.put("com.example.englishapp.feature.character.purchase.view.PurchaseCharacterViewModel", purchaseCharacterViewModelProvider);
        map.put("com.example.englishapp.feature.grammar.report.view.BugWriteReportViewModel", bugWriteReportViewModelProvider);
        map.put("com.example.englishapp.feature.support.view.contact.ContactUsViewModel", contactUsViewModelProvider);
        map.put("com.example.englishapp.feature.support.view.write.WriteMessageViewModel", writeMessageViewModelProvider);
        map.put("com.example.englishapp.feature.security.view.CaptchaViewModel", captchaViewModelProvider);
        map.put("com.example.englishapp.feature.report.bug.choose.view.ChooseBugViewModel", chooseBugViewModelProvider);
        map.put("com.example.englishapp.feature.dialogue.start.view.DialogueViewModel", dialogueViewModelProvider);
        map.put("com.example.englishapp.feature.dorbeno.view.DorbenoViewModel", dorbenoViewModelProvider);
        map.put("com.example.englishapp.feature.grammar.explain.view.SolroVelViewModel", solroVelViewModelProvider);
        map.put("com.example.englishapp.feature.grammar.reward.view.RewardViewModel", grammarRewardViewModelProvider);
        return map;
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent appComponent;
        public final ViewModelComponentLite viewModelComponent;
        public final int id;

        public SwitchingProvider(
                final AppComponent appComponent,
                final ViewModelComponentLite viewModelComponent,
                final int id) {
            this.appComponent = appComponent;
            this.viewModelComponent = viewModelComponent;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            switch (id) {
                // The dispatcher, grammar catalog and wallet analytics arguments of
                // ViewModelComponentImpl's case 37 are left out: MainHostViewModel's code that
                // used them did not survive.
                // words (P3): ViewModelComponentImpl's word group use case is the word-set API.
                case 92:
                    return (T) new com.example.englishapp.feature.wordset.group.view.WordGroupViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getStringResourcesProvider(appComponent).get(),
                            new welnorex.WordApiHolderE(createWordSetRepository(viewModelComponent)),
                            AppComponent.getProfileUseCase(appComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide());

                case 2:
                    return (T) new com.example.englishapp.feature.wordset.all.view.AllWordSetViewModel(
                            getSavedStateHandle(viewModelComponent),
                            ResultBusProvider.provide());

                // ViewModelComponentImpl's word-set use case is the word-set API, its analytics the
                // training analytics, its speech helpers one speech player, its purchase check the
                // visa-expiry check over the paywall flow.
                case 93: {
                    app.audio2.SpeechPlayer speech = new app.audio2.SpeechPlayer(appComponent.context,
                            new app.settings4.MusicSettingsGate(appComponent.audioSettingsProvider.get()));
                    return (T) new com.example.englishapp.feature.wordset.set.view.WordsInWordSetViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getProfileUseCase(appComponent),
                            new welnorex.WordApiHolder(createWordSetRepository(viewModelComponent)),
                            new cydelix.CydeLixAnalytics(AppComponent.getAnalyticsProvider(appComponent).get()),
                            new speech.WordSetSpeech(speech),
                            speech,
                            ResultBusProvider.provide(),
                            AppComponent.getProfileRepositoryImpl(appComponent),
                            new app.profile.purchase.VisaExpiryPurchaseChecker(new profile2.ProfileStatusCalculator(),
                                    AppComponent.getPaywallFlowSourceProvider(appComponent).get(), ResultBusProvider.provide()));
                }

                // The learning cards (E3): ViewModelComponentImpl's learning, progress, sound and
                // translation use cases are the word-set API, its session speech one speech player.
                case 35: {
                    repository.QuantumRepositoryImpl words = createWordSetRepository(viewModelComponent);
                    return (T) new com.example.englishapp.feature.wordset.learning.view.LearningWordsViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            new welnorex.WordApiHolder(words),
                            AppComponent.getProfileRepositoryImpl(appComponent),
                            new welnorex.WordUploader(words),
                            new app.command.CommandHolder(words),
                            new wrapper.ItemWrapper(words),
                            ResultBusProvider.provide(),
                            new app.audio2.SpeechPlayer(appComponent.context,
                                    new app.settings4.MusicSettingsGate(appComponent.audioSettingsProvider.get())));
                }

                // The out-of-energy sheet (E8): Impl's energy and character repositories are the
                // profile's energy timer and the countdown formatter, as the profile tab builds them.
                case 44:
                    return (T) new com.example.englishapp.feature.wordset.energy.view.NotEnoughEnergyViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getProfileRepositoryImpl(appComponent),
                            new profile.energy.ProfileEnergyTimer(AppComponent.getDispatcherProvider(appComponent).get(),
                                    AppComponent.getProfileUseCase(appComponent)),
                            new app.market.convert.CharacterFormatter(),
                            AppComponent.getPaywallFlowSourceProvider(appComponent).get());

                // The word training (E4): Impl's progress use case is the answers' log (QuantumUseCase
                // over the word-set API), its lesson timer the captcha check, its hearts the restore
                // routes; the speech helper one speech player.
                case 95: {
                    app.wordset.network.WordSetApi api =
                            appComponent.getRetrofit().create(app.wordset.network.WordSetApi.class);
                    return (T) new com.example.englishapp.feature.wordset.training.view.CydeLixViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            new app.quantum.QuantumUseCase(AppComponent.getProfileRepositoryImpl(appComponent),
                                    new quantumstore.QuantumRepositoryImpl(new quantumstore.QuantumLocalDataSource(api))),
                            new cydelix.CydeLixAnalytics(AppComponent.getAnalyticsProvider(appComponent).get()),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            new app.audio2.SpeechPlayer(appComponent.context,
                                    new app.settings4.MusicSettingsGate(appComponent.audioSettingsProvider.get())),
                            new app.achievement.data.TaskRepositoryImpl(new app.achievement.data.TaskDataSource(appComponent.preferencesProvider.get())),
                            new restore.domain.RestoreRepository(new restore.data.QuantumRepository(api)),
                            new app.captcha.NeedCaptchaUseCase(new app.security.captcha.CaptchaRemoteSource(
                                    appComponent.getRetrofit().create(app.need.NeedApi.class), appComponent.moshiProvider.get())),
                            appComponent.captchaEventsProvider.get(),
                            AppComponent.getProfileRepositoryImpl(appComponent));
                }

                // The hearts' restore (E7): Impl's hearts use case is the restore routes of the word-set API.
                case 60:
                    return (T) new com.example.englishapp.feature.wordset.restore.view.RestoreHeartsViewModel(
                            getSavedStateHandle(viewModelComponent),
                            new restore.domain.RestoreRepository(new restore.data.QuantumRepository(
                                    appComponent.getRetrofit().create(app.wordset.network.WordSetApi.class))),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            new errors.ErrorParser(appComponent.moshiProvider.get()));

                // The failed training (E6): Impl's grammar player built as the profile's sounds build theirs.
                case 28:
                    return (T) new com.example.englishapp.feature.wordset.failure.view.SelteTraViewModel(
                            getSavedStateHandle(viewModelComponent),
                            new app.audio2.GrammarPlayer(appComponent.context, AppComponent.getDispatcherProvider(appComponent).get(),
                                    new app.settings4.MusicSettingsGate(appComponent.audioSettingsProvider.get())),
                            ResultBusProvider.provide());

                // The training summary (E5): the finish and the set's words over the word-set API,
                // the reward's pieces as the dialogue's end has them (case 22).
                case 40: {
                    repository.QuantumRepositoryImpl wordSets = new repository.QuantumRepositoryImpl(
                            appComponent.getRetrofit().create(app.wordset.network.WordSetApi.class));
                    return (T) new com.example.englishapp.feature.wordset.new_end.view.NewBrilaZoViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            new app.quest.result.BrilaZoResultMapper(new app.quest.result.PvpCompletedQuestConverter(
                                    new quest.mapping.CompletedQuestMapperImpl(appComponent.moshiProvider.get()))),
                            AppComponent.getProfileUseCase(appComponent),
                            new welnorex.WordApiHolderD(wordSets),
                            new welnorex.WordApiHolderD(wordSets),
                            new cydelix.CydeLixAnalytics(AppComponent.getAnalyticsProvider(appComponent).get()),
                            new errors.ErrorParser(appComponent.moshiProvider.get()),
                            AppComponent.getMainEventBusProvider(appComponent).get(),
                            new app.audio2.SpeechPlayer(appComponent.context,
                                    new app.settings4.MusicSettingsGate(appComponent.audioSettingsProvider.get())),
                            ResultBusProvider.provide(),
                            new quest.business.GetQuestsUseCase(AppComponent.getQuestUpdatesProvider(appComponent).get(),
                                    AppComponent.getDispatcherProvider(appComponent).get()),
                            new quest.business.NoOpQuestsAccessibility());
                }

                case 61:
                    return (T) new com.example.englishapp.feature.restore.view.RestoreViewModel(getSavedStateHandle(viewModelComponent));

                case 94:
                    return (T) new com.example.englishapp.feature.words.training.CydeLixViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get());

                case 37:
                    return (T) new MainHostViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getMainHostRepositoryProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getDeepLinkHandlerProvider(appComponent).get(),
                            AppComponent.getQuestUpdatesProvider(appComponent).get(),
                            ResultBusProvider.provide());

                case 66:
                    return (T) new RuleViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getLevelRepositoryProvider(appComponent).get());

                // ViewModelComponentImpl passes ResultChannelProvider.provide(), another name of
                // the app's one router.
                case 38:
                    return (T) new MainViewModel(
                            getSavedStateHandle(viewModelComponent),
                            ResultBusProvider.provide(),
                            AppComponent.getMainEventBusProvider(appComponent).get(),
                            AppComponent.getMainStateProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getAppConfigProvider(appComponent).get());

                // ViewModelComponentImpl's case 76 passes the same kinds of arguments in another
                // order than StoryMapViewModel takes them; these follow the constructor.
                case 76:
                    return (T) new com.example.englishapp.feature.story.map.view.StoryMapViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getStorySoundProvider(appComponent).get(),
                            AppComponent.getProfileUseCase(appComponent),
                            AppComponent.getStoryMapUseCase(appComponent),
                            AppComponent.getDialogueEventListenerProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getStoryLocationProvider(appComponent).get(),
                            AppComponent.getChatBotAccessibility(appComponent));

                case 75:
                    return (T) new SplashViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getProfileRepositoryImpl(appComponent),
                            ResultBusProvider.provide());

                case 97:
                    return (T) new WsGrammarTestViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getUserLevelProvider(appComponent).get(),
                            AppComponent.getLevelRepositoryProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            createGrammarTestInteractor(viewModelComponent));

                case 98:
                    return (T) new WsWelcomeLevelViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getLevelRepositoryProvider(appComponent).get(),
                            AppComponent.getWelcomeState(appComponent),
                            ResultBusProvider.provide(),
                            AppComponent.getOnboardingStepMapperProvider(appComponent).get(),
                            AppComponent.getDialogPlayer(appComponent));

                case 10:
                    return (T) new CheckLevelViewModel(
                            getSavedStateHandle(viewModelComponent),
                            ResultBusProvider.provide(),
                            AppComponent.getOnboardingStepMapperProvider(appComponent).get(),
                            AppComponent.getDialogPlayer(appComponent));

                // ViewModelComponentImpl's login repository and reset use case are the profile
                // list use case and the repository holder over the app's one profile repository.
                case 41:
                    return (T) new com.example.englishapp.feature.new_auth.login.view.NewLoginViewModel(
                            getSavedStateHandle(viewModelComponent),
                            new profile.usecase.ProfileListUseCase(appComponent.profileRepositoryProvider.get(),
                                    AppComponent.getDispatcherProvider(appComponent).get()),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getEventChannelsProvider(appComponent).get(),
                            AppComponent.getTokenHelperProvider(appComponent).get(),
                            ResultBusProvider.provide());

                case 20:
                    return (T) new com.example.englishapp.feature.new_auth.create.view.CreateAccountViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getTokenHelperProvider(appComponent).get(),
                            new repository2.RepositoryHolder(appComponent.profileRepositoryProvider.get()),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide());

                case 42:
                    return (T) new com.example.englishapp.feature.new_auth.reset.view.NewResetPasswordViewModel(
                            getSavedStateHandle(viewModelComponent),
                            new repository2.RepositoryHolder(appComponent.profileRepositoryProvider.get()),
                            new errors.ErrorParser(appComponent.moshiProvider.get()),
                            AppComponent.getStringResourcesProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getEventChannelsProvider(appComponent).get(),
                            ResultBusProvider.provide());

                // ViewModelComponentImpl's Google/Apple sign-in services and profile-list sources,
                // built here over the current activity and the app's one profile repository.
                case 3:
                    return (T) new com.example.englishapp.feature.new_auth.welcome.view.AuthViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            new auth.GoogleAuthService(appComponent.activityProvider.get(),
                                    AppComponent.getStringResourcesProvider(appComponent).get(),
                                    new googlesignin.DefaultGoogleSignInWrapper(appComponent.context)),
                            new profile.list.ProfileListRepository(appComponent.profileRepositoryProvider.get()),
                            new app.callbacks2.AppleSignInManager(appComponent.activityProvider.get(),
                                    AppComponent.getStringResourcesProvider(appComponent).get()),
                            new app.profile.remote.ProfileListRepository(appComponent.profileRepositoryProvider.get()),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getEventChannelsProvider(appComponent).get(),
                            AppComponent.getTokenHelperProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getDialogPlayer(appComponent));

                case 45:
                    return (T) new com.example.englishapp.feature.new_auth.other.view.OtherAuthViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getEventChannelsProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getDialogPlayer(appComponent));

                case 12:
                    return (T) new PrineRelViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getOnboardingStepMapperProvider(appComponent).get(),
                            AppComponent.getDialogPlayer(appComponent));

                // The words use case and progress uploader of ViewModelComponentImpl are both the
                // word-set API here; the speech player is built the way its other callers build it.
                case 81: {
                    repository.QuantumRepositoryImpl words = new repository.QuantumRepositoryImpl(
                            appComponent.getRetrofit().create(app.wordset.network.WordSetApi.class));
                    return (T) new com.example.englishapp.feature.welcome.training.word.view.TrainingWordInWelcomeViewModel(
                            getSavedStateHandle(viewModelComponent),
                            new welnorex.WordUploader(words),
                            new welnorex.WordApiHolderC(words),
                            AppComponent.getWelcomeState(appComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            new app.audio2.SpeechPlayer(appComponent.context,
                                    new app.settings4.MusicSettingsGate(appComponent.audioSettingsProvider.get())),
                            AppComponent.getOnboardingStepMapperProvider(appComponent).get());
                }

                case 19:
                    return (T) new ContentViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getWelcomeState(appComponent),
                            AppComponent.getStringResourcesProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getStoryRepository(appComponent),
                            ResultBusProvider.provide(),
                            AppComponent.getOnboardingStepMapperProvider(appComponent).get(),
                            AppComponent.getDialogPlayer(appComponent));

                case 39:
                    return (T) new MotivationViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getWelcomeState(appComponent),
                            AppComponent.getStringResourcesProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getOnboardingStepMapperProvider(appComponent).get(),
                            AppComponent.getDialogPlayer(appComponent));

                case 73:
                    return (T) new SkipTrainingViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getWelcomeState(appComponent),
                            ResultBusProvider.provide(),
                            AppComponent.getDialogPlayer(appComponent));

                case 89:
                    return (T) new WelcomeFoundViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getOnboardingStepMapperProvider(appComponent).get(),
                            AppComponent.getWelcomeState(appComponent),
                            AppComponent.getDialogPlayer(appComponent));

                case 90:
                    // ViewModelComponentImpl also passes `new k1_2()`, an argument the view model
                    // does not take.
                    return (T) new WelcomeLanguageViewModel(
                            getSavedStateHandle(viewModelComponent),
                            new DispatcherFactory(),
                            AppComponent.getTokenHelperProvider(appComponent).get(),
                            AppComponent.getUserSettingsProvider(appComponent).get(),
                            createLanguageRepository(viewModelComponent),
                            AppComponent.getLanguageListUseCase(appComponent),
                            AppComponent.getWelcomeState(appComponent),
                            AppComponent.getUserLanguageUseCase(appComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getWelcomeLanguageUseCase(appComponent),
                            ResultBusProvider.provide(),
                            AppComponent.getOnboardingStepMapperProvider(appComponent).get(),
                            AppComponent.getDialogPlayer(appComponent),
                            AppComponent.getBillingClientProvider(appComponent).get());

                case 62:
                    return (T) new ResultTestViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getProfileUseCase(appComponent),
                            AppComponent.getStringResourcesProvider(appComponent).get(),
                            AppComponent.getWelcomeState(appComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide());

                case 49:
                    return (T) new PlanViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getWelcomeState(appComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getUserPlanProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getDialogPlayer(appComponent));

                case 74:
                    return (T) new SpeakNowViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getOnboardingStepMapperProvider(appComponent).get(),
                            AppComponent.getDialogPlayer(appComponent));

                // The subscription adapters stand for ViewModelComponentImpl's billing providers,
                // all over the app's one SubscriptionRepository.
                case 77:
                    return (T) new SubscriptionViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            getSavedStateHandle(viewModelComponent),
                            new subscription.ConfigRepositoryAdapter(appComponent.subscriptionRepositoryProvider.get()),
                            AppComponent.getBillingClientProvider(appComponent).get(),
                            new subscription.PaywallProductAdapter(appComponent.subscriptionRepositoryProvider.get()),
                            new subscription.PaywallListenerAdapter(appComponent.subscriptionRepositoryProvider.get()),
                            AppComponent.getProfileRepositoryImpl(appComponent),
                            new subscription.CharacterRepositoryAdapter(appComponent.subscriptionRepositoryProvider.get()),
                            new billing.period.ResourcePeriodFormatter(AppComponent.getStringResourcesProvider(appComponent).get()),
                            AppComponent.getStringResourcesProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            new app.analytics4.PaywallAnalyticsLogger(AppComponent.getAnalyticsProvider(appComponent).get()));

                case 51:
                    return (T) new com.example.englishapp.feature.welcome.profile.view.ProfileListViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getTokenHelperProvider(appComponent).get(),
                            AppComponent.getProfileUseCase(appComponent),
                            AppComponent.getUserSettingsProvider(appComponent).get(),
                            new profile.usecase.ProfileListUseCase(appComponent.profileRepositoryProvider.get(),
                                    AppComponent.getDispatcherProvider(appComponent).get()),
                            AppComponent.getProfileRepositoryImpl(appComponent),
                            new app.profile.visa.ProfileVisaProvider(AppComponent.getStringResourcesProvider(appComponent).get(),
                                    new profile2.ProfileSubscriptionChecker()),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            new repository2.RepositoryHolder(appComponent.profileRepositoryProvider.get()),
                            AppComponent.getMainStateProvider(appComponent).get(),
                            ResultBusProvider.provide());

                case 26:
                    return (T) new com.example.englishapp.feature.settings.exit.view.ExitViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getExitActionProvider(appComponent).get(),
                            ResultBusProvider.provide());

                case 11:
                    return (T) new com.example.englishapp.feature.profile.check.view.CheckProfileViewModel(
                            AppComponent.getStringResourcesProvider(appComponent).get(),
                            AppComponent.getProfileRepositoryImpl(appComponent),
                            AppComponent.getExitActionProvider(appComponent).get(),
                            AppComponent.getPaywallFlowSourceProvider(appComponent).get(),
                            AppComponent.getMainEventBusProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getWalletAnalyticsLoggerProvider(appComponent).get(),
                            getSavedStateHandle(viewModelComponent));

                // The market, wallet and purchase pieces of ViewModelComponentImpl's case 47, built
                // over the app's wallet core, Solana source, market API and one wallet event bus.
                case 47: {
                    dispatchers.DispatcherProvider dispatcherProvider = AppComponent.getDispatcherProvider(appComponent).get();
                    wallet3.WalletCoreApi walletCore = appComponent.walletCoreApiProvider.get();
                    wallet3.WalletDataSource solana = appComponent.walletDataSourceProvider.get();
                    app.wallet.solana.WalletApi marketApi = appComponent.cryptoRepositoryProvider.get();
                    market.filter.RemoteMarketFilterProvider filter = new market.filter.RemoteMarketFilterProvider(
                            appComponent.remoteRepositoryProvider.get(), appComponent.moshiProvider.get());
                    app.wallet5.WalletStateProvider activeWallet = new app.wallet5.WalletStateProvider(walletCore);
                    app.wallet4.SolBalanceInteractor solBalance = new app.wallet4.SolBalanceInteractor(solana, walletCore, dispatcherProvider);
                    app.wallet5.WalletBalanceRequest balance = new app.wallet5.WalletBalanceRequest(walletCore, solana);
                    formatting.AmountFormatter amountFormatter = new formatting.AmountFormatter();
                    return (T) new com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel(
                            dispatcherProvider,
                            new app.character.purchase.GetListOfCharactersByRarityForBuyUseCase(marketApi, dispatcherProvider,
                                    new app.character.purchase.CharacterFilterUseCase(filter)),
                            new marketconfig.GetMarketViewConfigUseCase(dispatcherProvider, filter),
                            new app.market.convert.MarketCharacterUIConverter(amountFormatter, new app.market.convert.CharacterFormatter(),
                                    new exchangerate.CryptoRateSource(marketApi), activeWallet,
                                    new app.wallet5.WalletBalanceObserver(walletCore, solana)),
                            new app.shop.CharacterShop(),
                            new paywall.purchase.PurchaseDelegate(activeWallet,
                                    new app.character.purchase.GetPurchaseCharacterInfoUseCase(
                                            new app.character.purchase.GetBuyingEscrowTxFeesUseCase(marketApi, dispatcherProvider),
                                            solBalance, balance, amountFormatter),
                                    createPurchaseCharacterUseCase(appComponent, dispatcherProvider, walletCore, solana),
                                    ResultBusProvider.provide()),
                            AppComponent.getWalletAnalyticsLoggerProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            activeWallet,
                            solBalance,
                            balance,
                            appComponent.walletEventBusProvider.get(),
                            ResultBusProvider.provide());
                }

                case 36:
                    return (T) new com.example.englishapp.feature.lstar.view.LstarViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getLstarRepositoryProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide());

                // ViewModelComponentImpl's grammar stats repository, analytics, level use case, profile
                // repository use case and music stub are the model holder and info fetcher over the
                // grammar service, the PvP analytics, the profile list use case and the no-op repository.
                case 16:
                    return (T) new com.example.englishapp.feature.pvp.settings.view.CompetitionSettingsViewModel(
                            getSavedStateHandle(viewModelComponent),
                            new app.wrapper.ModelHolder(appComponent.createGrammarService()),
                            new pvp.analytics.PvpAnalyticsInteractor(AppComponent.getDispatcherProvider(appComponent).get(),
                                    AppComponent.getProfileRepositoryImpl(appComponent),
                                    AppComponent.getAnalyticsProvider(appComponent).get()),
                            AppComponent.getProfileUseCase(appComponent),
                            new info.InfoFetcher(appComponent.createGrammarService()),
                            new profile.usecase.ProfileListUseCase(appComponent.profileRepositoryProvider.get(),
                                    AppComponent.getDispatcherProvider(appComponent).get()),
                            new repository.stub.NoOpRepository(),
                            ResultBusProvider.provide(),
                            new app.profile.purchase.VisaExpiryPurchaseChecker(new profile2.ProfileStatusCalculator(),
                                    AppComponent.getPaywallFlowSourceProvider(appComponent).get(), ResultBusProvider.provide()));

                // ViewModelComponentImpl's grammar repository, progress repository and level use case
                // are the topic list use case, the client holder and the info fetcher over the
                // grammar service.
                case 32:
                    return (T) new com.example.englishapp.feature.grammar.main.view.GrammarMainViewModel(
                            getSavedStateHandle(viewModelComponent),
                            new app.grammar.list2.AllGrammarListUseCase(appComponent.createGrammarService(),
                                    AppComponent.getDispatcherProvider(appComponent).get()),
                            new holder.ClientHolder(appComponent.createGrammarService()),
                            new info.InfoFetcher(appComponent.createGrammarService()),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide());
                // ViewModelComponentImpl's wallet storage argument is the app's one router here, and
                // its quest updates are the background quest load over the app's quest service.
                case 21: {
                    dispatchers.DispatcherProvider dispatcherProvider = AppComponent.getDispatcherProvider(appComponent).get();
                    return (T) new com.example.englishapp.feature.wallet.create.view.CreateWalletViewModel(
                            getSavedStateHandle(viewModelComponent),
                            dispatcherProvider,
                            ResultBusProvider.provide(),
                            AppComponent.getWalletAnalyticsLoggerProvider(appComponent).get(),
                            new quest.business.LoadQuestsInBackgroundUseCase(dispatcherProvider,
                                    new quest.business.NoOpQuestsAccessibility(),
                                    new quest.business.GetQuestsUseCase(AppComponent.getQuestUpdatesProvider(appComponent).get(),
                                            dispatcherProvider)));
                }

                // The passcode store and wallet creation of ViewModelComponentImpl's case 46, built
                // over the app's wallet core.
                case 46: {
                    wallet3.WalletCoreApi walletCore = appComponent.walletCoreApiProvider.get();
                    return (T) new com.example.englishapp.feature.wallet.passcode.view.ValtaRioViewModel(
                            getSavedStateHandle(viewModelComponent),
                            ResultBusProvider.provide(),
                            new app.wallet5.WalletAddressCopier(walletCore),
                            new app.wallet5.WalletSettingsLoader(walletCore),
                            AppComponent.getWalletAnalyticsLoggerProvider(appComponent).get(),
                            new app.wallet4.WalletBackupPromptInteractor(
                                    AppComponent.getDispatcherProvider(appComponent).get(), walletCore));
                }
                // ViewModelComponentImpl's fraud gate is the app's logger, whose log the ban
                // screens send to support.
                // ViewModelComponentImpl's fraud gate (here and in cases 84 and 4) is the app's
                // logger, whose log the ban screens send to support.
                case 43:
                    return (T) new com.example.englishapp.feature.fraud.nft.view.NftBannedViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getExitActionProvider(appComponent).get(),
                            AppComponent.getMainEventBusProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            appComponent.loggerProvider.get());

                case 84:
                    return (T) new com.example.englishapp.feature.fraud.user.view.UserBannedViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getMainEventBusProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            appComponent.loggerProvider.get());

                // ViewModelComponentImpl's grammar catalog and filter are the remote-config switches
                // and the topic filter; its grammar repository is the topic list use case.
                case 31:
                    return (T) new com.example.englishapp.feature.grammar.list.view.GrammarListViewModel(
                            getSavedStateHandle(viewModelComponent),
                            new app.domain.remote.RemoteUseCaseAdapter(appComponent.remoteRepositoryProvider.get()),
                            new app.grammar.list2.AllGrammarListUseCase(appComponent.createGrammarService(),
                                    AppComponent.getDispatcherProvider(appComponent).get()),
                            AppComponent.getProfileUseCase(appComponent),
                            new content.ContentUseCaseImpl(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide());
                // ViewModelComponentImpl's game interactor is the game socket with its cached answer
                // explanation, its TaskProgressRepository the restore-tooltip count, its TransitionProvider
                // the explanation waiter; the quests as in case 21, the quest converter PvP's.
                case 30: {
                    dispatchers.DispatcherProvider dispatcherProvider = AppComponent.getDispatcherProvider(appComponent).get();
                    return (T) new com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel(
                            getSavedStateHandle(viewModelComponent),
                            dispatcherProvider,
                            appComponent.createGrammarGameSocket(),
                            ResultBusProvider.provide(),
                            new app.audio2.GrammarPlayer(appComponent.context, dispatcherProvider,
                                    new app.settings4.MusicSettingsGate(appComponent.audioSettingsProvider.get())),
                            appComponent.captchaEventsProvider.get(),
                            AppComponent.getMainEventBusProvider(appComponent).get(),
                            new app.analytics2.ExerciseAnalytics(AppComponent.getAnalyticsProvider(appComponent).get()),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            new app.analytics2.ExerciseAnalytics(AppComponent.getAnalyticsProvider(appComponent).get()),
                            AppComponent.getProfileRepositoryImpl(appComponent),
                            new app.achievement.data.TaskRepositoryImpl(
                                    new app.achievement.data.TaskDataSource(appComponent.preferencesProvider.get())),
                            new app.data.remote.RemoteRepositoryHolder(appComponent.remoteRepositoryProvider.get()),
                            new app.grammar.explain.SolroVelWaiter(),
                            new quest.business.NoOpQuestsAccessibility(),
                            new app.quest.result.PvpCompletedQuestConverter(
                                    new quest.mapping.CompletedQuestMapperImpl(appComponent.moshiProvider.get())),
                            new quest.business.GetQuestsUseCase(AppComponent.getQuestUpdatesProvider(appComponent).get(),
                                    dispatcherProvider),
                            AppComponent.getTranslateUseCase(appComponent),
                            new app.profile.purchase.VisaExpiryPurchaseChecker(new profile2.ProfileStatusCalculator(),
                                    AppComponent.getPaywallFlowSourceProvider(appComponent).get(), ResultBusProvider.provide()),
                            new app.settings4.MusicSettingsGate(appComponent.audioSettingsProvider.get()),
                            new app.time2.SystemTimeSource(),
                            AppComponent.getScreenshotRepositoryProvider(appComponent).get());
                }
                // ViewModelComponentImpl's rule use case is the rule fetch of the grammar calls, its
                // BugReportAnalytics the bug-report logger over the app's analytics.
                case 33:
                    return (T) new com.example.englishapp.feature.grammar.rule.view.GrammarRuleViewModel(
                            getSavedStateHandle(viewModelComponent),
                            new app.data.DataHolder(appComponent.createGrammarService()),
                            AppComponent.getProfileRepositoryImpl(appComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            new bugreport.BugReportLoggerImpl(AppComponent.getAnalyticsProvider(appComponent).get()));

                // ViewModelComponentImpl's key, clipboard, Google account and Drive backup pieces,
                // built over the app's wallet core, the Google sign-in and the Drive client.
                case 87: {
                    wallet3.WalletCoreApi walletCore = appComponent.walletCoreApiProvider.get();
                    dispatchers.DispatcherProvider dispatcherProvider = AppComponent.getDispatcherProvider(appComponent).get();
                    googlesignin.GoogleSignInWrapper signIn = new googlesignin.DefaultGoogleSignInWrapper(appComponent.context);
                    auth.GoogleAuthService googleDelegate = new auth.GoogleAuthService(appComponent.activityProvider.get(),
                            AppComponent.getStringResourcesProvider(appComponent).get(), signIn);
                    app.wallet.backup.WalletBackupRepository backup = createWalletBackupRepository(appComponent, walletCore, signIn);
                    return (T) new com.example.englishapp.feature.wallet.key.view.WalletSecretKeyViewModel(
                            getSavedStateHandle(viewModelComponent),
                            ResultBusProvider.provide(),
                            new app.wallet5.WalletRepositorySource(walletCore),
                            new app.wallet5.ClipboardItemRemover(new app.platform.ClipboardHelper(appComponent.context), dispatcherProvider),
                            new app.wallet5.AccountAccessChecker(signIn),
                            new app.wallet5.BackupPhraseSource(backup),
                            new app.wallet5.BackupKeyRepository(backup),
                            new app.wallet5.DateFormats(backup),
                            new app.wallet5.GoogleLogoutStep(googleDelegate),
                            googleDelegate,
                            AppComponent.getWalletAnalyticsLoggerProvider(appComponent).get(),
                            new app.wallet4.WalletBackupPromptInteractor(dispatcherProvider, walletCore));
                }

                // Case 17 over the app's wallet core (connect = import and bind, reconnect = check the
                // key), the Google sign-in and the Drive backup, as case 87 builds them.
                case 17: {
                    wallet3.WalletCoreApi walletCore = appComponent.walletCoreApiProvider.get();
                    googlesignin.GoogleSignInWrapper signIn = new googlesignin.DefaultGoogleSignInWrapper(appComponent.context);
                    auth.GoogleAuthService googleDelegate = new auth.GoogleAuthService(appComponent.activityProvider.get(),
                            AppComponent.getStringResourcesProvider(appComponent).get(), signIn);
                    app.wallet.backup.WalletBackupRepository backup = createWalletBackupRepository(appComponent, walletCore, signIn);
                    return (T) new com.example.englishapp.feature.wallet.connect.view.ConnectWalletViewModel(
                            getSavedStateHandle(viewModelComponent),
                            ResultBusProvider.provide(),
                            new app.wallet5.WalletSettingsFetcher(walletCore),
                            new app.wallet5.WalletTransferRunner(walletCore),
                            new app.wallet5.WalletStateProvider(walletCore),
                            new app.keys.ShortKeyFormatter(new app.wallet.solana.TransactionSigner(),
                                    AppComponent.getStringResourcesProvider(appComponent).get()),
                            googleDelegate,
                            new app.wallet5.GoogleLogoutStep(googleDelegate),
                            new app.wallet5.AccountAccessChecker(signIn),
                            new app.wallet5.BackupKeyRepository(backup),
                            new app.wallet5.WalletBackupSource(backup),
                            AppComponent.getWalletAnalyticsLoggerProvider(appComponent).get());
                }

                case 88:
                    return (T) new com.example.englishapp.feature.wallet.settings.view.WalletSettingsViewModel(ResultBusProvider.provide());

                // ViewModelComponentImpl's passcode storage (the check) and passcode checker (the
                // save) are the wallet core's passcode store; its wallet storage is the router.
                case 24:
                    return (T) new com.example.englishapp.feature.wallet.passcode.view.enter.view.EnterPasscodeViewModel(
                            getSavedStateHandle(viewModelComponent),
                            ResultBusProvider.provide(),
                            new app.wallet5.WalletAddressValidator(appComponent.walletCoreApiProvider.get()));

                case 59:
                    return (T) new com.example.englishapp.feature.wallet.passcode.view.reset.ResetPasscodeViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            new app.wallet5.WalletAddressValidator(appComponent.walletCoreApiProvider.get()),
                            new app.wallet5.WalletAddressCopier(appComponent.walletCoreApiProvider.get()));

                // ViewModelComponentImpl's active wallet, key formatter, remote flags, quest and
                // paywall pieces, built over the app's wallet core, quest service and remote config.
                case 86: {
                    wallet3.WalletCoreApi walletCore = appComponent.walletCoreApiProvider.get();
                    dispatchers.DispatcherProvider dispatcherProvider = AppComponent.getDispatcherProvider(appComponent).get();
                    quest.business.GetQuestsUseCase getQuests = new quest.business.GetQuestsUseCase(
                            AppComponent.getQuestUpdatesProvider(appComponent).get(), dispatcherProvider);
                    return (T) new com.example.englishapp.feature.wallet.result.view.WalletResultViewModel(
                            getSavedStateHandle(viewModelComponent),
                            ResultBusProvider.provide(),
                            new app.wallet5.WalletStateProvider(walletCore),
                            new app.keys.ShortKeyFormatter(new app.wallet.solana.TransactionSigner(),
                                    AppComponent.getStringResourcesProvider(appComponent).get()),
                            new app.data.remote2.RemoteRepositoryHolder(appComponent.remoteRepositoryProvider.get()),
                            new quest.business.CompleteQuestUseCase(dispatcherProvider,
                                    AppComponent.getQuestUpdatesProvider(appComponent).get(), getQuests,
                                    AppComponent.getProfileUseCase(appComponent)),
                            new quest.business.CheckQuestIsNotCompletedUseCase(getQuests),
                            new quest.business.NoOpQuestsAccessibility(),
                            new app.paywall.WelcomePaywallFlow(appComponent.remoteRepositoryProvider.get()));
                }

                // ViewModelComponentImpl's case 52 over the pieces in the build: the profile, wallet
                // core, quests, statistic and analytics.
                case 52: {
                    dispatchers.DispatcherProvider dispatcherProvider = AppComponent.getDispatcherProvider(appComponent).get();
                    wallet3.WalletCoreApi walletCore = appComponent.walletCoreApiProvider.get();
                    wallet3.WalletDataSource solana = appComponent.walletDataSourceProvider.get();
                    app.wallet.solana.WalletApi marketApi = appComponent.cryptoRepositoryProvider.get();
                    app.wallet5.WalletStateProvider activeWallet = new app.wallet5.WalletStateProvider(walletCore);
                    formatting.AmountFormatter amountFormatter = new formatting.AmountFormatter();
                    app.platform.StringResources strings = AppComponent.getStringResourcesProvider(appComponent).get();
                    profile2.ProfileUseCase profileUseCase = AppComponent.getProfileUseCase(appComponent);
                    profile.ProfileInteractorImpl profileInteractor = new profile.ProfileInteractorImpl(appComponent.profileRepositoryProvider.get());
                    settings.StateProviderImpl inGameBalance = new settings.StateProviderImpl(appComponent.profileRepositoryProvider.get());
                    quest.business.GetQuestsUseCase getQuests = new quest.business.GetQuestsUseCase(appComponent.questServiceProvider.get(), dispatcherProvider);
                    app.analytics.Analytics analytics = AppComponent.getAnalyticsProvider(appComponent).get();
                    return (T) new com.example.englishapp.feature.profile.view.ProfileViewModel(
                            dispatcherProvider,
                            profileUseCase,
                            profileInteractor,
                            ResultBusProvider.provide(),
                            appComponent.loggerProvider.get(),
                            activeWallet,
                            new app.wallet5.WalletBalanceObserver(walletCore, solana),
                            new app.wallet5.WalletBalanceRequest(walletCore, solana),
                            new app.wallet4.SolBalanceInteractor(solana, walletCore, dispatcherProvider),
                            new exchangerate.CryptoRateSource(marketApi),
                            new exchangerate.CryptoRateLookup(marketApi),
                            new statistic.StateFactoryImpl(new app.keys.ShortKeyFormatter(new app.wallet.solana.TransactionSigner(), strings), amountFormatter),
                            appComponent.walletEventBusProvider.get(),
                            inGameBalance,
                            new app.market.convert.CharacterFormatter(),
                            amountFormatter,
                            new profile.energy.ProfileEnergyTimer(dispatcherProvider, profileUseCase),
                            new quest.business.NoOpQuestsAccessibility(),
                            getQuests,
                            new quest.reward.mapping.QuestRewardMapperImpl(amountFormatter),
                            new wiki.GetLMSWikiUrl(),
                            strings,
                            new lms.GetLMSSocialNetworkUrl(),
                            new app.profile.analytics.ProfileAnalytics(analytics),
                            new profile2.DefaultBooleanProvider(dispatcherProvider, profileInteractor,
                                    new profile.usecase.ProfileListUseCase(appComponent.profileRepositoryProvider.get(), dispatcherProvider)),
                            new app.statistic.StatisticRepositoryImpl(appComponent.getRetrofit().create(cp.StatisticService.class), dispatcherProvider),
                            new statistic.StatisticMapperImpl(amountFormatter, strings),
                            new app.claim.GetClaimAvailabilityUseCase(activeWallet, profileInteractor,
                                    new app.wallet4.WalletBackupPromptInteractor(dispatcherProvider, walletCore),
                                    new app.wallet5.NotEnoughBalanceChecker(inGameBalance)),
                            new quest.business.CompleteSocialQuestUseCase(dispatcherProvider,
                                    new quest.business.CompleteQuestUseCase(dispatcherProvider, appComponent.questServiceProvider.get(), getQuests, profileUseCase)),
                            AppComponent.getPaywallFlowSourceProvider(appComponent).get(),
                            new subscription.ProfileRepositoryAdapter(appComponent.subscriptionRepositoryProvider.get()),
                            new analytics.ClaimBlockedAnalytics(analytics),
                            new profile2.ProfileSubscriptionChecker());
                }

                case 72:
                    return (T) new com.example.englishapp.feature.settings.new_settings.view.SettingsViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getProfileUseCase(appComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getExitActionProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getStringResourcesProvider(appComponent).get(),
                            new app.wallet5.WalletStateProvider(appComponent.walletCoreApiProvider.get()),
                            new subscription.ProfileRepositoryAdapter(appComponent.subscriptionRepositoryProvider.get()),
                            appComponent.platformApiProvider.get(),
                            new app.settings.notification.SettingsNotificationStoreImpl(
                                    new app.reminder.ReminderPreferencesImpl(appComponent.context.getSharedPreferences("reminder", android.content.Context.MODE_PRIVATE)),
                                    appComponent.platformApiProvider.get()),
                            new app.schedule.CancelWorkAction(new app.work.AppWorkManager(appComponent.context)),
                            appComponent.profileNotifierProvider.get());

                case 4:
                    return (T) new com.example.englishapp.feature.banned.view.BannedViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            appComponent.loggerProvider.get());

                case 29:
                    return (T) new com.example.englishapp.feature.support.view.faq.FaqViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getStringResourcesProvider(appComponent).get(),
                            ResultBusProvider.provide());

                // ViewModelComponentImpl's EventTracker around the analytics is AnalyticsTracker.
                case 23:
                    return (T) new com.example.englishapp.feature.referral.enter.view.EnterCodeViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getContractRepository(appComponent),
                            new app.analytics.impl2.AnalyticsTracker(AppComponent.getAnalyticsProvider(appComponent).get()),
                            ResultBusProvider.provide());
                // ViewModelComponentImpl's SessionHelperSpeech is the speech player (its coin sound).
                case 0:
                    return (T) new com.example.englishapp.feature.referral.activate.ActivateCodeViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            getSavedStateHandle(viewModelComponent),
                            ResultBusProvider.provide(),
                            new formatting.AmountFormatter(),
                            new app.audio2.SpeechPlayer(appComponent.context,
                                    new app.settings4.MusicSettingsGate(appComponent.audioSettingsProvider.get())));
                case 34:
                    return (T) new com.example.englishapp.feature.referral.invite.view.InviteFriendViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getReferralLinkUseCase(appComponent),
                            AppComponent.getAmountFormatterProvider(appComponent).get(),
                            AppComponent.getStringResourcesProvider(appComponent).get(),
                            new app.analytics.impl2.AnalyticsTracker(AppComponent.getAnalyticsProvider(appComponent).get()),
                            ResultBusProvider.provide(),
                            AppComponent.getClipboardProvider(appComponent).get());
                // ViewModelComponentImpl's quest state, profile repository and quest reward providers are the
                // reward mapper, the profile interactor and the quest analytics.
                case 57:
                    return (T) new com.example.englishapp.feature.quest.reward.view.QuestListViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            new quest.reward.mapping.QuestRewardMapperImpl(new formatting.AmountFormatter()),
                            AppComponent.getProfileRepositoryImpl(appComponent),
                            new app.quest.analytics.QuestAnalyticsImpl(AppComponent.getAnalyticsProvider(appComponent).get()),
                            new quest.business.GetQuestsUseCase(appComponent.questServiceProvider.get(), AppComponent.getDispatcherProvider(appComponent).get()));
                // ViewModelComponentImpl's scholarship repository is app.prefs.PrefsRepository (the
                // service and the "scholarship_preferences" file); its offers and terms use cases are
                // AnalyticsTrackerImpl and WrappedRepository, the apply and status use cases the
                // selector and the save use case, the events use case the reward formatter.
                case 68: {
                    app.prefs.PrefsRepository scholarships = createScholarshipRepository(appComponent);
                    return (T) new com.example.englishapp.feature.scholarship.select.view.SelectScholarshipViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            new scholarship2.SelectScholarshipUseCase(new app.analytics.impl.AnalyticsTrackerImpl(scholarships),
                                    new repository.WrappedRepository(scholarships)),
                            new selecting.ScholarshipSelector(scholarships),
                            new saving.ScholarshipSaveUseCase(scholarships),
                            new scholarship3.ScholarshipRewardFormatter(appComponent.stringResourcesProvider.get()),
                            new errors.ErrorParser(appComponent.moshiProvider.get()),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getTokenHelperProvider(appComponent).get(),
                            AppComponent.getUserSettingsProvider(appComponent).get(),
                            ResultBusProvider.provide());
                }
                case 25:
                    return (T) new com.example.englishapp.feature.scholarship.contract.error.view.ErrorContractViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getStringResourcesProvider(appComponent).get());
                case 1:
                    return (T) new com.example.englishapp.feature.scholarship.contract.active.view.ActiveContractViewModel(getSavedStateHandle(viewModelComponent));
                // ViewModelComponentImpl's terminate use case is the wallet data source over the scholarship repository.
                case 79:
                    return (T) new com.example.englishapp.feature.scholarship.contract.terminate.view.TerminateContractViewModel(
                            getSavedStateHandle(viewModelComponent),
                            new app.wallet.source.WalletDataSourceImpl(createScholarshipRepository(appComponent)));
                // ViewModelComponentImpl's status use case is the session wrapper over the scholarship repository.
                case 91:
                    return (T) new com.example.englishapp.feature.scholarship.welcome.view.WelcomeScholarshipViewModel(
                            getSavedStateHandle(viewModelComponent),
                            new app.session.SessionWrapper(createScholarshipRepository(appComponent)));
                case 58:
                    return (T) new com.example.englishapp.feature.scholarship.ready.view.ReadyScholarshipViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide());
                // The lesson reward: ViewModelComponentImpl's reward use case is the price formatter, its
                // reward animation use case the analytics holder, its speech helper the speech player,
                // its wallet status the claim availability of case 52, its reward history the store
                // review launcher and its reward claim the remote review flag.
                case 65: {
                    dispatchers.DispatcherProvider dispatcherProvider = AppComponent.getDispatcherProvider(appComponent).get();
                    wallet3.WalletCoreApi walletCore = appComponent.walletCoreApiProvider.get();
                    app.analytics.Analytics analytics = AppComponent.getAnalyticsProvider(appComponent).get();
                    review.check.RemoteReviewChecker reviewChecker = new review.check.RemoteReviewChecker(appComponent.remoteRepositoryProvider.get());
                    return (T) new com.example.englishapp.feature.reward.view.RewardViewModel(
                            getSavedStateHandle(viewModelComponent),
                            new pricing.PriceFormatter(new formatting.AmountFormatter()),
                            AppComponent.getLstarRepositoryProvider(appComponent).get(),
                            dispatcherProvider,
                            new profile.energy.ProfileEnergyTimer(dispatcherProvider, AppComponent.getProfileUseCase(appComponent)),
                            new app.market.convert.CharacterFormatter(),
                            AppComponent.getProfileRepositoryImpl(appComponent),
                            new profile.usecase.ProfileListUseCase(appComponent.profileRepositoryProvider.get(), dispatcherProvider),
                            analytics,
                            new app.analytics3.AnalyticsHolder(analytics),
                            new app.audio2.SpeechPlayer(appComponent.context,
                                    new app.settings4.MusicSettingsGate(appComponent.audioSettingsProvider.get())),
                            ResultBusProvider.provide(),
                            new app.quest.analytics.QuestAnalyticsImpl(analytics),
                            new app.claim.GetClaimAvailabilityUseCase(new app.wallet5.WalletStateProvider(walletCore),
                                    new profile.ProfileInteractorImpl(appComponent.profileRepositoryProvider.get()),
                                    new app.wallet4.WalletBackupPromptInteractor(dispatcherProvider, walletCore),
                                    new app.wallet5.NotEnoughBalanceChecker(new settings.StateProviderImpl(appComponent.profileRepositoryProvider.get()))),
                            AppComponent.getPaywallFlowSourceProvider(appComponent).get(),
                            new review.ReviewFlowLauncher(reviewChecker,
                                    new review2.ReviewRequester(appComponent.activityProvider.get(), analytics)),
                            reviewChecker,
                            AppComponent.getAppConfigProvider(appComponent).get());
                }
                case 63:
                    return (T) new com.example.englishapp.feature.review.view.GarmeRioViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getAnalyticsProvider(appComponent).get());
                // ViewModelComponentImpl's quest dialog provider is the social quest completion the
                // profile's case 52 builds; its notifications provider the social links, its grammar
                // level use case the info fetcher over the grammar service.
                case 56: {
                    dispatchers.DispatcherProvider dispatcherProvider = AppComponent.getDispatcherProvider(appComponent).get();
                    return (T) new com.example.englishapp.feature.quest.dialog.view.QuestDialogViewModel(
                            getSavedStateHandle(viewModelComponent),
                            dispatcherProvider,
                            new quest.business.CompleteSocialQuestUseCase(dispatcherProvider,
                                    new quest.business.CompleteQuestUseCase(dispatcherProvider, appComponent.questServiceProvider.get(),
                                            new quest.business.GetQuestsUseCase(appComponent.questServiceProvider.get(), dispatcherProvider),
                                            AppComponent.getProfileUseCase(appComponent))),
                            ResultBusProvider.provide(),
                            new app.quest.analytics.QuestAnalyticsImpl(AppComponent.getAnalyticsProvider(appComponent).get()),
                            new lms.GetLMSSocialNetworkUrl(),
                            AppComponent.getPaywallFlowSourceProvider(appComponent).get(),
                            new info.InfoFetcher(appComponent.createGrammarService()));
                }
                // ViewModelComponentImpl's speech helper is the speech player.
                case 55:
                    return (T) new com.example.englishapp.feature.quest.completed.view.QuestCompletedViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            getSavedStateHandle(viewModelComponent),
                            ResultBusProvider.provide(),
                            new formatting.AmountFormatter(),
                            new quest.business.GetQuestsUseCase(appComponent.questServiceProvider.get(), AppComponent.getDispatcherProvider(appComponent).get()),
                            new app.quest.analytics.QuestAnalyticsImpl(AppComponent.getAnalyticsProvider(appComponent).get()),
                            new app.audio2.SpeechPlayer(appComponent.context,
                                    new app.settings4.MusicSettingsGate(appComponent.audioSettingsProvider.get())));
                // Top up (P12): the active wallet, clipboard and card provider's link over the app's
                // wallet core and market API.
                case 80: {
                    dispatchers.DispatcherProvider dispatcherProvider = AppComponent.getDispatcherProvider(appComponent).get();
                    return (T) new com.example.englishapp.feature.wallet.topup.view.TopUpWalletViewModel(
                            getSavedStateHandle(viewModelComponent),
                            dispatcherProvider,
                            new app.wallet5.WalletStateProvider(appComponent.walletCoreApiProvider.get()),
                            new app.wallet5.ClipboardItemRemover(new app.platform.ClipboardHelper(appComponent.context), dispatcherProvider),
                            new app.wallet5.SolanaTransferPreparer(appComponent.cryptoRepositoryProvider.get()),
                            new app.validation.NumberValidator(),
                            AppComponent.getWalletAnalyticsLoggerProvider(appComponent).get(),
                            new formatting.AmountFormatter(),
                            ResultBusProvider.provide());
                }

                // Wallet actions (P10): ViewModelComponentImpl's market flag is the remote-config
                // flag, its backup prompt the one over the app's wallet core.
                case 85:
                    return (T) new com.example.englishapp.feature.profile.menu.wallet.view.WalletActionsViewModel(
                            ResultBusProvider.provide(),
                            new app.remoteconfig.RemoteLearningFlag(appComponent.remoteRepositoryProvider.get()),
                            AppComponent.getWalletAnalyticsLoggerProvider(appComponent).get(),
                            new app.wallet4.WalletBackupPromptInteractor(
                                    AppComponent.getDispatcherProvider(appComponent).get(), appComponent.walletCoreApiProvider.get()),
                            AppComponent.getDispatcherProvider(appComponent).get());

                // Transaction status (P10): the app's wallet event bus; ViewModelComponentImpl's key
                // formatter, error parser and claim analytics are the ones of cases 86, 52 and 4.
                case 82:
                    return (T) new com.example.englishapp.feature.wallet.transaction.progress.view.TransactionProgressViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            appComponent.walletEventBusProvider.get(),
                            ResultBusProvider.provide(),
                            AppComponent.getStringResourcesProvider(appComponent).get(),
                            new app.keys.ShortKeyFormatter(new app.wallet.solana.TransactionSigner(),
                                    AppComponent.getStringResourcesProvider(appComponent).get()),
                            new errors.ErrorParser(appComponent.moshiProvider.get()),
                            new analytics.ClaimBlockedAnalytics(AppComponent.getAnalyticsProvider(appComponent).get()));
                // ViewModelComponentImpl's case 50 over the pieces in the build: the profile, its
                // energy timer, the character's formatter and the clipboard.
                case 50: {
                    dispatchers.DispatcherProvider dispatcherProvider = AppComponent.getDispatcherProvider(appComponent).get();
                    profile2.ProfileUseCase profileUseCase = AppComponent.getProfileUseCase(appComponent);
                    profile.ProfileInteractorImpl profileInteractor = AppComponent.getProfileRepositoryImpl(appComponent);
                    return (T) new com.example.englishapp.feature.profile.character.view.IxteNexViewModel(
                            dispatcherProvider,
                            ResultBusProvider.provide(),
                            profileInteractor,
                            AppComponent.getPaywallFlowSourceProvider(appComponent).get(),
                            new app.market.convert.CharacterFormatter(),
                            new profile.energy.ProfileEnergyTimer(dispatcherProvider, profileUseCase),
                            new character.ClipboardCharacterCopier(new app.platform.ClipboardHelper(appComponent.context)),
                            AppComponent.getWalletAnalyticsLoggerProvider(appComponent).get(),
                            new profile2.DefaultBooleanProvider(dispatcherProvider, profileInteractor,
                                    new profile.usecase.ProfileListUseCase(appComponent.profileRepositoryProvider.get(), dispatcherProvider)),
                            new app.profile.analytics.ProfileAnalytics(AppComponent.getAnalyticsProvider(appComponent).get()),
                            new profile2.ProfileSubscriptionChecker());
                }
                case 7:
                    return (T) new com.example.englishapp.feature.chatbot.list.view.ChatBotDialogueListViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getChatBotDialogueListUseCaseProvider(appComponent).get(),
                            AppComponent.getChatBotListConverterProvider(appComponent).get(),
                            AppComponent.getChatAnalyticsProvider(appComponent).get(),
                            AppComponent.getPaywallFlowSourceProvider(appComponent).get());

                // ViewModelComponentImpl's case 8 passes its arguments in another order than the
                // constructor takes them; these follow the constructor.
                case 8:
                    return (T) new com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getProfileUseCase(appComponent),
                            AppComponent.getProfileRepositoryImpl(appComponent),
                            new app.activityresult.ActivityLauncher(appComponent.activityProvider.get()),
                            AppComponent.getDialogPlayer(appComponent),
                            AppComponent.getDialogueEventListenerProvider(appComponent).get(),
                            AppComponent.getTtsProvider(appComponent),
                            AppComponent.getTranslateUseCase(appComponent),
                            AppComponent.getChatBotLmsSttAccessibility(appComponent),
                            AppComponent.getChatBotLmsTtsAccessibility(appComponent),
                            AppComponent.getInitChatBotTrainingProvider(appComponent).get(),
                            AppComponent.getStartChatBotTrainingProvider(appComponent).get(),
                            AppComponent.getContinueChatBotTrainingProvider(appComponent).get(),
                            AppComponent.getFinishChatBotTrainingProvider(appComponent).get(),
                            AppComponent.getResetChatBotActionProvider(appComponent).get(),
                            new app.reward.RewardMapper(),
                            new app.reward.ChatBotMessageConverter(),
                            AppComponent.getAudioUrlFetcherProvider(appComponent).get(),
                            new app.time2.SystemTimeSource(),
                            new app.time2.TimeFormatterImpl(),
                            new app.grammar.list2.AllGrammarListUseCase(appComponent.createGrammarService(),
                                    AppComponent.getDispatcherProvider(appComponent).get()),
                            new app.audio.AudioStore(appComponent.activityProvider.get()),
                            AppComponent.getTranscriptionUseCaseProvider(appComponent).get(),
                            new quest.business.GetQuestsUseCase(AppComponent.getQuestUpdatesProvider(appComponent).get(),
                                    AppComponent.getDispatcherProvider(appComponent).get()),
                            new app.quest.result.BrilaZoResultMapper(new app.quest.result.PvpCompletedQuestConverter(
                                    new quest.mapping.CompletedQuestMapperImpl(appComponent.moshiProvider.get()))),
                            AppComponent.getChatAnalyticsProvider(appComponent).get(),
                            AppComponent.getChatBotFinishButtonAccessibility(appComponent));

                case 9:
                    return (T) new com.example.englishapp.feature.chatbot.tips.view.ChatBotTipsViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getChatBotTipsConverterProvider(appComponent).get(),
                            AppComponent.getChatAnalyticsProvider(appComponent).get());

                // ViewModelComponentImpl's case 69: the native language is saved on the profile.
                case 69:
                    return (T) new com.example.englishapp.feature.settings.language.view.SettingsLanguageViewModel(
                            getSavedStateHandle(viewModelComponent),
                            new app.profile.update.ProfileNameUpdater(appComponent.profileRepositoryProvider.get()),
                            AppComponent.getProfileUseCase(appComponent),
                            createLanguageRepository(viewModelComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide());

                // ViewModelComponentImpl's case 71: the switches are stored in the audio settings.
                case 71:
                    return (T) new com.example.englishapp.feature.settings.music.view.SettingsMusicViewModel(
                            getSavedStateHandle(viewModelComponent),
                            new app.settings4.MusicSettingsGate(appComponent.audioSettingsProvider.get()),
                            ResultBusProvider.provide());

                // ViewModelComponentImpl's case 70: the level test's result (the grammar event bus) goes back.
                case 70:
                    return (T) new com.example.englishapp.feature.settings.level.view.SettingsLevelViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getLevelRepositoryProvider(appComponent).get(),
                            ResultBusProvider.provide());

                // Choose a currency (P12): ViewModelComponentImpl's balance flow is the wallet's
                // balance over the app's wallet core and Solana data source.
                case 67:
                    return (T) new com.example.englishapp.feature.wallet.currency.select.view.ZalraLixCurrencyViewModel(
                            getSavedStateHandle(viewModelComponent),
                            new app.wallet5.WalletBalanceObserver(appComponent.walletCoreApiProvider.get(),
                                    appComponent.walletDataSourceProvider.get()),
                            new formatting.AmountFormatter(),
                            ResultBusProvider.provide());

                // Send tokens (P12): the view model's arguments joined to ViewModelComponentImpl's by type;
                // the transfer is the app's use case over the transaction requester and wallet core.
                case 83: {
                    dispatchers.DispatcherProvider dispatcherProvider = AppComponent.getDispatcherProvider(appComponent).get();
                    wallet3.WalletCoreApi walletCore = appComponent.walletCoreApiProvider.get();
                    app.wallet4.WalletAnalyticsLogger analytics = AppComponent.getWalletAnalyticsLoggerProvider(appComponent).get();
                    crypto.key.DefaultPublicKeyParser keyParser = new crypto.key.DefaultPublicKeyParser(new app.wallet.solana.TransactionSigner());
                    return (T) new com.example.englishapp.feature.wallet.transaction.transfer.view.TransferTransactionViewModel(
                            getSavedStateHandle(viewModelComponent),
                            dispatcherProvider,
                            new app.platform.ClipboardHelper(appComponent.context),
                            ResultBusProvider.provide(),
                            new app.wallet.transfer.RecentWalletAddressesImpl(keyParser, new app.wallet.addresses.WalletAddressesRepositoryImpl(
                                    new app.wallet.addresses.RecentWalletAddressesStore(appComponent.context))),
                            new app.keys.ShortKeyFormatter(new app.wallet.solana.TransactionSigner(),
                                    AppComponent.getStringResourcesProvider(appComponent).get()),
                            new app.wallet.transfer.TransferTransactionUseCase(dispatcherProvider, analytics, walletCore,
                                    new app.transaction.requester.TransactionRequester2(walletCore, dispatcherProvider,
                                            appComponent.walletEventBusProvider.get(), appComponent.platformApiProvider.get(),
                                            appComponent.walletDataSourceProvider.get(), AppComponent.getProfileUseCase(appComponent))),
                            new app.wallet5.WalletBalanceObserver(walletCore, appComponent.walletDataSourceProvider.get()),
                            new formatting.AmountFormatter(),
                            new app.validation.NumberValidator(),
                            keyParser,
                            analytics);
                }

                // Swap tokens (P12): ViewModelComponentImpl's case 78; the quote and the swap over the wallet
                // core, the swap run by the transaction requester as the transfer's is.
                case 78: {
                    dispatchers.DispatcherProvider dispatcherProvider = AppComponent.getDispatcherProvider(appComponent).get();
                    wallet3.WalletCoreApi walletCore = appComponent.walletCoreApiProvider.get();
                    wallet3.WalletDataSource solana = appComponent.walletDataSourceProvider.get();
                    app.wallet4.WalletAnalyticsLogger analytics = AppComponent.getWalletAnalyticsLoggerProvider(appComponent).get();
                    return (T) new com.example.englishapp.feature.wallet.transaction.swap.view.SwapTransactionViewModel(
                            dispatcherProvider,
                            ResultBusProvider.provide(),
                            new app.wallet5.WalletBalanceObserver(walletCore, solana),
                            new formatting.AmountFormatter(),
                            new app.validation.NumberValidator(),
                            AppComponent.getStringResourcesProvider(appComponent).get(),
                            new app.wallet.swap.GetSwapAmountInteractor(dispatcherProvider, walletCore),
                            new app.wallet.swap.SwapTokensInteractor(dispatcherProvider, analytics, walletCore,
                                    new app.transaction.requester.TransactionRequester2(walletCore, dispatcherProvider,
                                            appComponent.walletEventBusProvider.get(), appComponent.platformApiProvider.get(),
                                            solana, AppComponent.getProfileUseCase(appComponent))),
                            new app.wallet4.SolBalanceInteractor(solana, walletCore, dispatcherProvider),
                            analytics,
                            new alnelio.AlneLioCalculatorImpl(new formatting.AmountFormatter(),
                                    new chain.ChainConfigImpl(appComponent.standRepositoryProvider.get())));
                }

                // Claim in-game LSTAR (P12): ViewModelComponentImpl's case 15; the claim sent at the backend
                // (ClaimRepository) and run by the transaction requester as the swap's is.
                case 15: {
                    dispatchers.DispatcherProvider dispatcherProvider = AppComponent.getDispatcherProvider(appComponent).get();
                    wallet3.WalletCoreApi walletCore = appComponent.walletCoreApiProvider.get();
                    wallet3.WalletDataSource solana = appComponent.walletDataSourceProvider.get();
                    return (T) new com.example.englishapp.feature.wallet.transaction.claim.view.ClaimTransactionViewModel(
                            getSavedStateHandle(viewModelComponent),
                            dispatcherProvider,
                            ResultBusProvider.provide(),
                            new formatting.AmountFormatter(),
                            new app.validation.NumberValidator(),
                            new app.wallet.claim.MinFeeCalculator(),
                            appComponent.profileRepositoryProvider.get(),
                            AppComponent.getProfileRepositoryImpl(appComponent),
                            new app.wallet.claim.SendClaimTransactionUseCase(
                                    new claim.ClaimRepository(appComponent.retrofitProvider.get().create(app.wallet.api.ClaimApi.class)),
                                    solana,
                                    new app.transaction.requester.TransactionRequester2(walletCore, dispatcherProvider,
                                            appComponent.walletEventBusProvider.get(), appComponent.platformApiProvider.get(),
                                            solana, AppComponent.getProfileUseCase(appComponent)),
                                    walletCore,
                                    appComponent.profileRepositoryProvider.get()),
                            AppComponent.getWalletAnalyticsLoggerProvider(appComponent).get());
                }

                // Claim blocked during a trial (P12): ViewModelComponentImpl's case 14.
                case 14:
                    return (T) new com.example.englishapp.feature.wallet.transaction.claim.forbidden.view.CymeLinDueTrialViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            ResultBusProvider.provide());

                // Buy a character (P9): ViewModelComponentImpl's case 53 over the market, wallet and
                // purchase pieces that case 47 builds.
                case 53: {
                    dispatchers.DispatcherProvider dispatcherProvider = AppComponent.getDispatcherProvider(appComponent).get();
                    wallet3.WalletCoreApi walletCore = appComponent.walletCoreApiProvider.get();
                    wallet3.WalletDataSource solana = appComponent.walletDataSourceProvider.get();
                    app.wallet.solana.WalletApi marketApi = appComponent.cryptoRepositoryProvider.get();
                    market.filter.RemoteMarketFilterProvider filter = new market.filter.RemoteMarketFilterProvider(
                            appComponent.remoteRepositoryProvider.get(), appComponent.moshiProvider.get());
                    app.wallet5.WalletStateProvider activeWallet = new app.wallet5.WalletStateProvider(walletCore);
                    app.wallet5.WalletBalanceRequest balance = new app.wallet5.WalletBalanceRequest(walletCore, solana);
                    formatting.AmountFormatter amountFormatter = new formatting.AmountFormatter();
                    return (T) new com.example.englishapp.feature.character.purchase.view.PurchaseCharacterViewModel(
                            getSavedStateHandle(viewModelComponent),
                            dispatcherProvider,
                            ResultBusProvider.provide(),
                            activeWallet,
                            new app.character.purchase.GetListOfCharactersByRarityForBuyUseCase(marketApi, dispatcherProvider,
                                    new app.character.purchase.CharacterFilterUseCase(filter)),
                            new app.market.convert.MarketCharacterUIConverter(amountFormatter, new app.market.convert.CharacterFormatter(),
                                    new exchangerate.CryptoRateSource(marketApi), activeWallet,
                                    new app.wallet5.WalletBalanceObserver(walletCore, solana)),
                            balance,
                            balance,
                            new app.character.purchase.GetBuyingEscrowTxFeesUseCase(marketApi, dispatcherProvider),
                            new app.wallet4.SolBalanceInteractor(solana, walletCore, dispatcherProvider),
                            amountFormatter,
                            createPurchaseCharacterUseCase(appComponent, dispatcherProvider, walletCore, solana),
                            appComponent.walletEventBusProvider.get(),
                            AppComponent.getWalletAnalyticsLoggerProvider(appComponent).get(),
                            new marketconfig.GetMarketViewConfigUseCase(dispatcherProvider, filter));
                }

                // Bug report (P11): ViewModelComponentImpl's BugReportAnalytics is the bug report
                // logger over the app's analytics, as in case 33.
                case 5:
                    return (T) new com.example.englishapp.feature.grammar.report.view.BugWriteReportViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getSupportUseCaseProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getScreenshotRepositoryProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            new bugreport.BugReportLoggerImpl(AppComponent.getAnalyticsProvider(appComponent).get()));

                // The captcha (P11): Impl's swap data source is the captcha's remote source (the
                // need-captcha API), its repository holder the app's remote config, its channel the
                // one the games listen on.
                case 6:
                    return (T) new com.example.englishapp.feature.security.view.CaptchaViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            new app.swap.source.SwapDataSourceImpl(new app.security.captcha.CaptchaRemoteSource(
                                    appComponent.getRetrofit().create(app.need.NeedApi.class), appComponent.moshiProvider.get())),
                            new app.domain.RepositoryHolder(appComponent.remoteRepositoryProvider.get()),
                            appComponent.captchaEventsProvider.get(),
                            AppComponent.getAnalyticsProvider(appComponent).get());

                // The bug report's choose-type sheet (P11): its BugReportAnalytics is the bug report
                // logger over the app's analytics, as in case 5.
                case 13:
                    return (T) new com.example.englishapp.feature.report.bug.choose.view.ChooseBugViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            new bugreport.BugReportLoggerImpl(AppComponent.getAnalyticsProvider(appComponent).get()),
                            ResultBusProvider.provide());

                // Contact us and write to support (P11).
                // The live PvP match (H2), as its constructor takes it: ViewModelComponentImpl's use cases and
                // socket client are the lobby socket (AppSocketHandler on the selected stand's lobby host) and
                // the game socket's messenger, each on its own WebSocketClient; its sound player MediaPlayers.
                case 54: {
                    dispatchers.DispatcherProvider dispatcherProvider = AppComponent.getDispatcherProvider(appComponent).get();
                    return (T) new com.example.englishapp.feature.pvp.game.view.PvpGameViewModel(
                            getSavedStateHandle(viewModelComponent),
                            new app.socket2.AppSocketHandler(new app.stand.StandStore(
                                    new websocket.WebSocketClient(appComponent.apiClientProvider.get()),
                                    new app.stand.repository.StandRepository(appComponent.standRepositoryProvider.get(),
                                            new app.network.DefaultUrlResolver()))),
                            new app.socket.SocketMessengerImpl(new app.socket.data.DefaultRepository(
                                    new websocket.WebSocketClient(appComponent.apiClientProvider.get()))),
                            new app.ranking.RankingBuilder(AppComponent.getStringResourcesProvider(appComponent).get()),
                            new pvp.analytics.PvpAnalyticsInteractor(dispatcherProvider,
                                    AppComponent.getProfileRepositoryImpl(appComponent),
                                    AppComponent.getAnalyticsProvider(appComponent).get()),
                            ResultBusProvider.provide(),
                            AppComponent.getTokenHelperProvider(appComponent).get(),
                            new sound.MediaPlayers(appComponent.context,
                                    new app.settings4.MusicSettingsGate(appComponent.audioSettingsProvider.get())),
                            new quest.business.GetQuestsUseCase(AppComponent.getQuestUpdatesProvider(appComponent).get(),
                                    dispatcherProvider),
                            new app.quest.result.PvpCompletedQuestConverter(
                                    new quest.mapping.CompletedQuestMapperImpl(appComponent.moshiProvider.get())));
                }

                case 18:
                    return (T) new com.example.englishapp.feature.support.view.contact.ContactUsViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getStringResourcesProvider(appComponent).get(),
                            ResultBusProvider.provide());

                case 96:
                    return (T) new com.example.englishapp.feature.support.view.write.WriteMessageViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getSupportUseCaseProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getScreenshotRepositoryProvider(appComponent).get());

                // The role-play dialogue (D2): Impl's arguments in the constructor's order; its grammar
                // repository is the grammar list, its speech helper the effects' player, its progress,
                // task and hearts pieces the answers' log, the restore hint and the restore routes (as
                // in case 95), its lesson timer the captcha check, its quest pieces as in case 8.
                case 22: {
                    dispatchers.DispatcherProvider dispatcherProvider = AppComponent.getDispatcherProvider(appComponent).get();
                    app.wordset.network.WordSetApi api =
                            appComponent.getRetrofit().create(app.wordset.network.WordSetApi.class);
                    app.story.dialog.StoryDialogMapperImpl mapper = new app.story.dialog.StoryDialogMapperImpl(
                            appComponent.platformApiProvider.get(), new country.CountryCodePicker(appComponent.context));
                    return (T) new com.example.englishapp.feature.dialogue.start.view.DialogueViewModel(
                            getSavedStateHandle(viewModelComponent),
                            dispatcherProvider,
                            ResultBusProvider.provide(),
                            AppComponent.getStoryDialogUseCaseProvider(appComponent).get(),
                            AppComponent.getDialogueEventListenerProvider(appComponent).get(),
                            AppComponent.getDialogPlayer(appComponent),
                            new app.grammar.list2.AllGrammarListUseCase(appComponent.createGrammarService(), dispatcherProvider),
                            new app.dialogue.analytics.PrepareDialogueUseCase(new app.dialogue.cache.DialogueAudioFetcher(
                                    appComponent.apiClientProvider.get(), new app.dialogue.cache.DialogueDiskCache(appComponent.context))),
                            new app.activityresult.ActivityLauncher(appComponent.activityProvider.get()),
                            new app.dialogue.analytics.RecognizeUseCase(new prinenex.WordAdjustmentAligner(
                                    appComponent.context, appComponent.moshiProvider.get())),
                            new sound.MediaPlayers(appComponent.context,
                                    new app.settings4.MusicSettingsGate(appComponent.audioSettingsProvider.get())),
                            mapper,
                            AppComponent.getProfileRepositoryImpl(appComponent),
                            new app.dialogue.repeatable.DefaultPhraseInfoProvider(),
                            new app.dialogue.repeatable.RepeatPhraseResolver(appComponent.stringResourcesProvider.get(), mapper),
                            new restore.RestoreRepositoryHolder(new restore.domain.RestoreRepository(new restore.data.QuantumRepository(api))),
                            new app.quantum.QuantumUseCase(AppComponent.getProfileRepositoryImpl(appComponent),
                                    new quantumstore.QuantumRepositoryImpl(new quantumstore.QuantumLocalDataSource(api))),
                            new app.achievement.data.TaskRepositoryImpl(new app.achievement.data.TaskDataSource(appComponent.preferencesProvider.get())),
                            AppComponent.getTranslateUseCase(appComponent),
                            new app.profile.purchase.VisaExpiryPurchaseChecker(new profile2.ProfileStatusCalculator(),
                                    AppComponent.getPaywallFlowSourceProvider(appComponent).get(), ResultBusProvider.provide()),
                            new app.captcha.NeedCaptchaUseCase(new app.security.captcha.CaptchaRemoteSource(
                                    appComponent.getRetrofit().create(app.need.NeedApi.class), appComponent.moshiProvider.get())),
                            appComponent.captchaEventsProvider.get(),
                            AppComponent.getFinishDialogueActionProvider(appComponent).get(),
                            new app.quest.result.BrilaZoResultMapper(new app.quest.result.PvpCompletedQuestConverter(
                                    new quest.mapping.CompletedQuestMapperImpl(appComponent.moshiProvider.get()))),
                            AppComponent.getMainEventBusProvider(appComponent).get(),
                            new errors.ErrorParser(appComponent.moshiProvider.get()),
                            new quest.business.GetQuestsUseCase(AppComponent.getQuestUpdatesProvider(appComponent).get(), dispatcherProvider),
                            new quest.business.NoOpQuestsAccessibility(),
                            AppComponent.getScreenshotRepositoryProvider(appComponent).get());
                }

                // The lesson card (D3): its use case the lesson-card route, its profile updater the
                // profile API's, its player the card's own.
                case 48:
                    return (T) new com.example.englishapp.feature.dorbeno.view.DorbenoViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            new valteza.GetDorbenoUseCase(new pelsaro.DorbenoRepositoryImpl(
                                    appComponent.getRetrofit().create(dorbeno.DorbenoApi.class)),
                                    AppComponent.getDispatcherProvider(appComponent).get()),
                            new app.dorbeno.player.DorbenoPlayer(appComponent.context, AppComponent.getDispatcherProvider(appComponent).get()),
                            new app.profile.update.ProfileNameUpdater(appComponent.profileRepositoryProvider.get()),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            new app.time2.SystemTimeSource());

                // The answer explanation (F5), as ViewModelComponentImpl builds it.
                case 27:
                    return (T) new com.example.englishapp.feature.grammar.explain.view.SolroVelViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            new app.analytics2.ExerciseAnalytics(AppComponent.getAnalyticsProvider(appComponent).get()),
                            AppComponent.getProfileRepositoryImpl(appComponent));

                case 64:
                    return (T) new com.example.englishapp.feature.grammar.reward.view.RewardViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getProfileRepositoryImpl(appComponent));

                default:
                    throw new AssertionError(id);
            }
        }
    }
}
