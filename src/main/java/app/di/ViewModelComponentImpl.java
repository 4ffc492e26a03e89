/*
 * Builds the view models of one view-model scope on demand. The constructor creates 99
 * SwitchingProvider objects with ids 0 to 98, getViewModelMap files each provider under a
 * view-model class name, and a provider's get() switches on its id to construct a new view model.
 * Arguments come from four places: the AppComponent and SavedStateHandle held here,
 * ResultBusProvider.provide(), and the static helpers, which build new collaborators on each call.
 * The ids in the constructor, the keys in the map and the cases in get() must stay in step; an id
 * that has no case ends in an AssertionError.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.components.ActivityRetainedComponent;

import app.activityresult.ActivityLauncher;
import app.wallet.source.WalletDataSourceImpl;
import dispatchers.DispatcherFactory;
import app.analytics2.ExerciseAnalytics;
import app.grammar.list2.AllGrammarListUseCase;
import holder.ClientHolder;
import app.wrapper.ModelHolder;
import game.CachedGameUseCase;
import game.GameSocketSender;
import app.language.api.LanguageApi;
import languagedata.LanguageRemoteDataSource;
import languagerepo.LanguageRepository;
import app.socket2.AppSocketHandler;
import app.stand.StandStore;
import app.socket.SocketMessengerImpl;
import app.socket.data.DefaultRepository;
import app.ranking.RankingBuilder;
import sound.MediaPlayers;
import app.analytics.impl2.EventTracker;
import app.data.remote.RemoteRepositoryHolder;
import websocket.WebSocketClient;
import results.ResultBusProvider;
import app.prefs.PrefsRepository;
import selecting.ScholarshipSelector;
import scholarship3.ScholarshipRewardFormatter;
import app.analytics.impl.AnalyticsTrackerImpl;
import scholarship2.SelectScholarshipUseCase;
import app.session.SessionWrapper;
import repository.WrappedRepository;
import app.scholarship.api.ScholarshipApi;
import app.audio2.SpeechPlayer;

import com.example.englishapp.feature.banned.view.BannedViewModel;
import com.example.englishapp.feature.character.purchase.view.PurchaseCharacterViewModel;
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel;
import com.example.englishapp.feature.chatbot.list.view.ChatBotDialogueListViewModel;
import com.example.englishapp.feature.chatbot.tips.view.ChatBotTipsViewModel;
import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel;
import com.example.englishapp.feature.fraud.nft.view.NftBannedViewModel;
import com.example.englishapp.feature.fraud.user.view.UserBannedViewModel;
import com.example.englishapp.feature.grammar.explain.view.SolroVelViewModel;
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel;
import com.example.englishapp.feature.grammar.list.view.GrammarListViewModel;
import com.example.englishapp.feature.grammar.main.view.GrammarMainViewModel;
import com.example.englishapp.feature.grammar.report.view.BugWriteReportViewModel;
import com.example.englishapp.feature.grammar.reward.view.RewardViewModel;
import com.example.englishapp.feature.grammar.rule.view.GrammarRuleViewModel;
import com.example.englishapp.feature.grammar.test.view.WsGrammarTestViewModel;
import com.example.englishapp.feature.host.view.MainHostViewModel;
import com.example.englishapp.feature.lstar.view.LstarViewModel;
import com.example.englishapp.feature.main.view.MainViewModel;
import com.example.englishapp.feature.new_auth.create.view.CreateAccountViewModel;
import com.example.englishapp.feature.new_auth.login.view.NewLoginViewModel;
import com.example.englishapp.feature.new_auth.other.view.OtherAuthViewModel;
import com.example.englishapp.feature.new_auth.reset.view.NewResetPasswordViewModel;
import com.example.englishapp.feature.new_auth.welcome.view.AuthViewModel;
import com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel;
import com.example.englishapp.feature.dorbeno.view.DorbenoViewModel;
import com.example.englishapp.feature.profile.character.view.IxteNexViewModel;
import com.example.englishapp.feature.profile.check.view.CheckProfileViewModel;
import com.example.englishapp.feature.profile.menu.wallet.view.WalletActionsViewModel;
import com.example.englishapp.feature.profile.view.ProfileViewModel;
import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel;
import com.example.englishapp.feature.pvp.settings.view.CompetitionSettingsViewModel;
import com.example.englishapp.feature.quest.completed.view.QuestCompletedViewModel;
import com.example.englishapp.feature.quest.dialog.view.QuestDialogViewModel;
import com.example.englishapp.feature.quest.reward.view.QuestListViewModel;
import com.example.englishapp.feature.referral.activate.ActivateCodeViewModel;
import com.example.englishapp.feature.referral.enter.view.EnterCodeViewModel;
import com.example.englishapp.feature.referral.invite.view.InviteFriendViewModel;
import com.example.englishapp.feature.report.bug.choose.view.ChooseBugViewModel;
import com.example.englishapp.feature.restore.view.RestoreViewModel;
import com.example.englishapp.feature.review.view.GarmeRioViewModel;
import com.example.englishapp.feature.scholarship.contract.active.view.ActiveContractViewModel;
import com.example.englishapp.feature.scholarship.contract.error.view.ErrorContractViewModel;
import com.example.englishapp.feature.scholarship.contract.terminate.view.TerminateContractViewModel;
import com.example.englishapp.feature.scholarship.ready.view.ReadyScholarshipViewModel;
import com.example.englishapp.feature.scholarship.select.view.SelectScholarshipViewModel;
import com.example.englishapp.feature.scholarship.welcome.view.WelcomeScholarshipViewModel;
import com.example.englishapp.feature.security.view.CaptchaViewModel;
import com.example.englishapp.feature.settings.exit.view.ExitViewModel;
import com.example.englishapp.feature.settings.language.view.SettingsLanguageViewModel;
import com.example.englishapp.feature.settings.level.view.SettingsLevelViewModel;
import com.example.englishapp.feature.settings.music.view.SettingsMusicViewModel;
import com.example.englishapp.feature.settings.new_settings.view.SettingsViewModel;
import com.example.englishapp.feature.splash.view.SplashViewModel;
import com.example.englishapp.feature.story.map.view.StoryMapViewModel;
import com.example.englishapp.feature.subscription.view.SubscriptionViewModel;
import com.example.englishapp.feature.support.view.contact.ContactUsViewModel;
import com.example.englishapp.feature.support.view.faq.FaqViewModel;
import com.example.englishapp.feature.support.view.write.WriteMessageViewModel;
import com.example.englishapp.feature.wallet.connect.view.ConnectWalletViewModel;
import com.example.englishapp.feature.wallet.create.view.CreateWalletViewModel;
import com.example.englishapp.feature.wallet.currency.select.view.ZalraLixCurrencyViewModel;
import com.example.englishapp.feature.wallet.key.view.WalletSecretKeyViewModel;
import com.example.englishapp.feature.wallet.passcode.view.ValtaRioViewModel;
import com.example.englishapp.feature.wallet.passcode.view.enter.view.EnterPasscodeViewModel;
import com.example.englishapp.feature.wallet.passcode.view.reset.ResetPasscodeViewModel;
import com.example.englishapp.feature.wallet.result.view.WalletResultViewModel;
import com.example.englishapp.feature.wallet.settings.view.WalletSettingsViewModel;
import com.example.englishapp.feature.wallet.topup.view.TopUpWalletViewModel;
import com.example.englishapp.feature.wallet.transaction.claim.forbidden.view.CymeLinDueTrialViewModel;
import com.example.englishapp.feature.wallet.transaction.claim.view.ClaimTransactionViewModel;
import com.example.englishapp.feature.wallet.transaction.progress.view.TransactionProgressViewModel;
import com.example.englishapp.feature.wallet.transaction.swap.view.SwapTransactionViewModel;
import com.example.englishapp.feature.wallet.transaction.transfer.view.TransferTransactionViewModel;
import com.example.englishapp.feature.welcome.check.level.view.CheckLevelViewModel;
import com.example.englishapp.feature.welcome.check.vocabulary.view.PrineRelViewModel;
import com.example.englishapp.feature.welcome.content.view.ContentViewModel;
import com.example.englishapp.feature.welcome.dialog.skip.view.SkipTrainingViewModel;
import com.example.englishapp.feature.welcome.found.view.WelcomeFoundViewModel;
import com.example.englishapp.feature.welcome.language.view.WelcomeLanguageViewModel;
import com.example.englishapp.feature.welcome.motivation.view.MotivationViewModel;
import com.example.englishapp.feature.welcome.plan.view.PlanViewModel;
import com.example.englishapp.feature.welcome.profile.view.ProfileListViewModel;
import com.example.englishapp.feature.welcome.result.view.ResultTestViewModel;
import com.example.englishapp.feature.welcome.speak.view.SpeakNowViewModel;
import com.example.englishapp.feature.welcome.training.grammar.view.WsWelcomeLevelViewModel;
import com.example.englishapp.feature.welcome.training.word.view.TrainingWordInWelcomeViewModel;
import com.example.englishapp.feature.words.training.CydeLixViewModel;
import com.example.englishapp.feature.wordset.all.view.AllWordSetViewModel;
import com.example.englishapp.feature.wordset.energy.view.NotEnoughEnergyViewModel;
import com.example.englishapp.feature.wordset.failure.view.SelteTraViewModel;
import com.example.englishapp.feature.wordset.group.view.WordGroupViewModel;
import com.example.englishapp.feature.wordset.learning.view.LearningWordsViewModel;
import com.example.englishapp.feature.wordset.new_end.view.NewBrilaZoViewModel;
import com.example.englishapp.feature.wordset.restore.view.RestoreHeartsViewModel;
import com.example.englishapp.feature.wordset.set.view.WordsInWordSetViewModel;
import com.example.englishapp.view.welcomefragment1.login.authsteps.welcome.grammar_test.bottom_sheets.RuleViewModel;

import com.google.common.collect.ImmutableMap;

/**
 * Holds one AppComponent and one SavedStateHandle. Every provider it creates receives this
 * instance, so all view models built through one component read the same handle object. The class
 * meets ViewModelComponentBase's contract through getViewModelMap, which hands the providers out.
 * It does not create a view model until some caller invokes get() on one of those providers.
 */
public final class ViewModelComponentImpl extends ViewModelComponentBase {
    /**
     * Set once in the constructor and final. Each SwitchingProvider also receives the same object
     * as its own appComponent, so a case can reach it either directly or through
     * viewModelComponent.appComponent; both refer to one instance.
     */
    public final AppComponent appComponent;
    /**
     * Set once in the constructor and final. getSavedStateHandle returns this exact reference to
     * every case that asks for a handle, so two view models created by the same component see the
     * same keys and values.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * These are raw-typed provider fields, one per view model, each assigned once in the
     * constructor together with the id that get() switches on. The fields are declared in the same
     * order as their ids 0 to 98, so the field list, the constructor list and the case list can be
     * read side by side.
     */
    public SwitchingProvider activateCodeViewModelProvider;
    public SwitchingProvider activeContractViewModelProvider;
    public SwitchingProvider allWordSetViewModelProvider;
    public SwitchingProvider authViewModelProvider;
    public SwitchingProvider bannedViewModelProvider;
    public SwitchingProvider bugWriteReportViewModelProvider;
    public SwitchingProvider captchaViewModelProvider;
    public SwitchingProvider chatBotDialogueListViewModelProvider;
    public SwitchingProvider chatBotDialogueViewModelProvider;
    public SwitchingProvider chatBotTipsViewModelProvider;
    public SwitchingProvider checkLevelViewModelProvider;
    public SwitchingProvider checkProfileViewModelProvider;
    public SwitchingProvider prineRelViewModelProvider;
    public SwitchingProvider chooseBugViewModelProvider;
    public SwitchingProvider cymeLinDueTrialViewModelProvider;
    public SwitchingProvider claimTransactionViewModelProvider;
    public SwitchingProvider competitionSettingsViewModelProvider;
    public SwitchingProvider connectWalletViewModelProvider;
    public SwitchingProvider contactUsViewModelProvider;
    public SwitchingProvider contentViewModelProvider;
    public SwitchingProvider createAccountViewModelProvider;
    public SwitchingProvider createWalletViewModelProvider;
    public SwitchingProvider dialogueViewModelProvider;
    public SwitchingProvider enterCodeViewModelProvider;
    public SwitchingProvider enterPasscodeViewModelProvider;
    public SwitchingProvider errorContractViewModelProvider;
    public SwitchingProvider exitViewModelProvider;
    public SwitchingProvider solroVelViewModelProvider;
    public SwitchingProvider selteTraViewModelProvider;
    public SwitchingProvider faqViewModelProvider;
    public SwitchingProvider grammarGameViewModelProvider;
    public SwitchingProvider grammarListViewModelProvider;
    public SwitchingProvider grammarMainViewModelProvider;
    public SwitchingProvider grammarRuleViewModelProvider;
    public SwitchingProvider inviteFriendViewModelProvider;
    public SwitchingProvider learningWordsViewModelProvider;
    public SwitchingProvider lstarViewModelProvider;
    public SwitchingProvider mainHostViewModelProvider;
    public SwitchingProvider mainViewModelProvider;
    public SwitchingProvider motivationViewModelProvider;
    public SwitchingProvider newBrilaZoViewModelProvider;
    public SwitchingProvider newLoginViewModelProvider;
    public SwitchingProvider newResetPasswordViewModelProvider;
    public SwitchingProvider nftBannedViewModelProvider;
    public SwitchingProvider notEnoughEnergyViewModelProvider;
    public SwitchingProvider otherAuthViewModelProvider;
    public SwitchingProvider valtaRioViewModelProvider;
    public SwitchingProvider paywallChooseCharacterViewModelProvider;
    public SwitchingProvider dorbenoViewModelProvider;
    public SwitchingProvider planViewModelProvider;
    public SwitchingProvider ixteNexViewModelProvider;
    public SwitchingProvider profileListViewModelProvider;
    public SwitchingProvider profileViewModelProvider;
    public SwitchingProvider purchaseCharacterViewModelProvider;
    public SwitchingProvider pvpGameViewModelProvider;
    public SwitchingProvider questCompletedViewModelProvider;
    public SwitchingProvider questDialogViewModelProvider;
    public SwitchingProvider questListViewModelProvider;
    public SwitchingProvider readyScholarshipViewModelProvider;
    public SwitchingProvider resetPasscodeViewModelProvider;
    public SwitchingProvider restoreHeartsViewModelProvider;
    public SwitchingProvider restoreViewModelProvider;
    public SwitchingProvider resultTestViewModelProvider;
    public SwitchingProvider garmeRioViewModelProvider;
    /**
     * Id 64. The map files this provider under the grammar.reward RewardViewModel class name, and
     * case 64 builds the RewardViewModel that the file imports by its simple name.
     */
    public SwitchingProvider grammarRewardViewModelProvider;
    /**
     * Id 65. This provider is filed under the feature.reward.view RewardViewModel key. Case 65
     * writes that class fully qualified because the simple name RewardViewModel already belongs to
     * the grammar.reward import.
     */
    public SwitchingProvider rewardViewModelProvider;
    public SwitchingProvider ruleViewModelProvider;
    public SwitchingProvider zalraLixCurrencyViewModelProvider;
    public SwitchingProvider selectScholarshipViewModelProvider;
    public SwitchingProvider settingsLanguageViewModelProvider;
    public SwitchingProvider settingsLevelViewModelProvider;
    public SwitchingProvider settingsMusicViewModelProvider;
    public SwitchingProvider settingsViewModelProvider;
    public SwitchingProvider skipTrainingViewModelProvider;
    public SwitchingProvider speakNowViewModelProvider;
    public SwitchingProvider splashViewModelProvider;
    public SwitchingProvider storyMapViewModelProvider;
    public SwitchingProvider subscriptionViewModelProvider;
    public SwitchingProvider swapTransactionViewModelProvider;
    public SwitchingProvider terminateContractViewModelProvider;
    public SwitchingProvider topUpWalletViewModelProvider;
    public SwitchingProvider trainingWordInWelcomeViewModelProvider;
    public SwitchingProvider transactionProgressViewModelProvider;
    public SwitchingProvider transferTransactionViewModelProvider;
    public SwitchingProvider userBannedViewModelProvider;
    public SwitchingProvider walletActionsViewModelProvider;
    public SwitchingProvider walletResultViewModelProvider;
    public SwitchingProvider walletSecretKeyViewModelProvider;
    public SwitchingProvider walletSettingsViewModelProvider;
    public SwitchingProvider welcomeFoundViewModelProvider;
    public SwitchingProvider welcomeLanguageViewModelProvider;
    public SwitchingProvider welcomeScholarshipViewModelProvider;
    public SwitchingProvider wordGroupViewModelProvider;
    public SwitchingProvider wordsInWordSetViewModelProvider;
    public SwitchingProvider cydeLixViewModelProvider;
    /**
     * Id 95, the second provider for a class named CydeLixViewModel. The field above it holds id
     * 94, which builds the other CydeLixViewModel class from a different package.
     */
    public SwitchingProvider wordsetTrainingViewModelProvider;
    public SwitchingProvider writeMessageViewModelProvider;
    public SwitchingProvider wsGrammarTestViewModelProvider;
    public SwitchingProvider wsWelcomeLevelViewModelProvider;

    /**
     * Only stores references; no view model is built here. Each provider receives appComponent and
     * this component, so that inside get() it can reach both the app-wide dependencies and this
     * component's handle and helpers. All provider fields are non-null once the constructor
     * returns, so getViewModelMap can read them at any later time.
     */
    public ViewModelComponentImpl(
            final AppComponent appComponent,
            final ActivityRetainedComponent activityRetainedComponent,
            final SavedStateHandle savedStateHandle
    ) {
        // Both fields are assigned before any provider exists. A provider reads savedStateHandle
        // through this component only inside get(), so the handle is always in place before any
        // case can ask for it.
        this.appComponent = appComponent;
        this.savedStateHandle = savedStateHandle;
        // Ids run from 0 to 98 in field order. Each number must match a case of the same number in
        // SwitchingProvider.get, and getViewModelMap must file this field under the class that
        // case builds. Reusing a number would make two keys build the same view model. Skipping a
        // number, or giving one beyond 98, would reach the default branch and throw AssertionError
        // when get() runs.
        this.activateCodeViewModelProvider = new SwitchingProvider<>(appComponent, this, 0);
        this.activeContractViewModelProvider = new SwitchingProvider<>(appComponent, this, 1);
        this.allWordSetViewModelProvider = new SwitchingProvider<>(appComponent, this, 2);
        this.authViewModelProvider = new SwitchingProvider<>(appComponent, this, 3);
        this.bannedViewModelProvider = new SwitchingProvider<>(appComponent, this, 4);
        this.bugWriteReportViewModelProvider = new SwitchingProvider<>(appComponent, this, 5);
        this.captchaViewModelProvider = new SwitchingProvider<>(appComponent, this, 6);
        this.chatBotDialogueListViewModelProvider = new SwitchingProvider<>(appComponent, this, 7);
        this.chatBotDialogueViewModelProvider = new SwitchingProvider<>(appComponent, this, 8);
        this.chatBotTipsViewModelProvider = new SwitchingProvider<>(appComponent, this, 9);
        this.checkLevelViewModelProvider = new SwitchingProvider<>(appComponent, this, 10);
        this.checkProfileViewModelProvider = new SwitchingProvider<>(appComponent, this, 11);
        this.prineRelViewModelProvider = new SwitchingProvider<>(appComponent, this, 12);
        this.chooseBugViewModelProvider = new SwitchingProvider<>(appComponent, this, 13);
        this.cymeLinDueTrialViewModelProvider = new SwitchingProvider<>(appComponent, this, 14);
        this.claimTransactionViewModelProvider = new SwitchingProvider<>(appComponent, this, 15);
        this.competitionSettingsViewModelProvider = new SwitchingProvider<>(appComponent, this, 16);
        this.connectWalletViewModelProvider = new SwitchingProvider<>(appComponent, this, 17);
        this.contactUsViewModelProvider = new SwitchingProvider<>(appComponent, this, 18);
        this.contentViewModelProvider = new SwitchingProvider<>(appComponent, this, 19);
        this.createAccountViewModelProvider = new SwitchingProvider<>(appComponent, this, 20);
        this.createWalletViewModelProvider = new SwitchingProvider<>(appComponent, this, 21);
        this.dialogueViewModelProvider = new SwitchingProvider<>(appComponent, this, 22);
        this.enterCodeViewModelProvider = new SwitchingProvider<>(appComponent, this, 23);
        this.enterPasscodeViewModelProvider = new SwitchingProvider<>(appComponent, this, 24);
        this.errorContractViewModelProvider = new SwitchingProvider<>(appComponent, this, 25);
        this.exitViewModelProvider = new SwitchingProvider<>(appComponent, this, 26);
        this.solroVelViewModelProvider = new SwitchingProvider<>(appComponent, this, 27);
        this.selteTraViewModelProvider = new SwitchingProvider<>(appComponent, this, 28);
        this.faqViewModelProvider = new SwitchingProvider<>(appComponent, this, 29);
        this.grammarGameViewModelProvider = new SwitchingProvider<>(appComponent, this, 30);
        this.grammarListViewModelProvider = new SwitchingProvider<>(appComponent, this, 31);
        this.grammarMainViewModelProvider = new SwitchingProvider<>(appComponent, this, 32);
        this.grammarRuleViewModelProvider = new SwitchingProvider<>(appComponent, this, 33);
        this.inviteFriendViewModelProvider = new SwitchingProvider<>(appComponent, this, 34);
        this.learningWordsViewModelProvider = new SwitchingProvider<>(appComponent, this, 35);
        this.lstarViewModelProvider = new SwitchingProvider<>(appComponent, this, 36);
        this.mainHostViewModelProvider = new SwitchingProvider<>(appComponent, this, 37);
        this.mainViewModelProvider = new SwitchingProvider<>(appComponent, this, 38);
        this.motivationViewModelProvider = new SwitchingProvider<>(appComponent, this, 39);
        this.newBrilaZoViewModelProvider = new SwitchingProvider<>(appComponent, this, 40);
        this.newLoginViewModelProvider = new SwitchingProvider<>(appComponent, this, 41);
        this.newResetPasswordViewModelProvider = new SwitchingProvider<>(appComponent, this, 42);
        this.nftBannedViewModelProvider = new SwitchingProvider<>(appComponent, this, 43);
        this.notEnoughEnergyViewModelProvider = new SwitchingProvider<>(appComponent, this, 44);
        this.otherAuthViewModelProvider = new SwitchingProvider<>(appComponent, this, 45);
        this.valtaRioViewModelProvider = new SwitchingProvider<>(appComponent, this, 46);
        this.paywallChooseCharacterViewModelProvider = new SwitchingProvider<>(appComponent, this, 47);
        this.dorbenoViewModelProvider = new SwitchingProvider<>(appComponent, this, 48);
        this.planViewModelProvider = new SwitchingProvider<>(appComponent, this, 49);
        this.ixteNexViewModelProvider = new SwitchingProvider<>(appComponent, this, 50);
        this.profileListViewModelProvider = new SwitchingProvider<>(appComponent, this, 51);
        this.profileViewModelProvider = new SwitchingProvider<>(appComponent, this, 52);
        this.purchaseCharacterViewModelProvider = new SwitchingProvider<>(appComponent, this, 53);
        this.pvpGameViewModelProvider = new SwitchingProvider<>(appComponent, this, 54);
        this.questCompletedViewModelProvider = new SwitchingProvider<>(appComponent, this, 55);
        this.questDialogViewModelProvider = new SwitchingProvider<>(appComponent, this, 56);
        this.questListViewModelProvider = new SwitchingProvider<>(appComponent, this, 57);
        this.readyScholarshipViewModelProvider = new SwitchingProvider<>(appComponent, this, 58);
        this.resetPasscodeViewModelProvider = new SwitchingProvider<>(appComponent, this, 59);
        this.restoreHeartsViewModelProvider = new SwitchingProvider<>(appComponent, this, 60);
        this.restoreViewModelProvider = new SwitchingProvider<>(appComponent, this, 61);
        this.resultTestViewModelProvider = new SwitchingProvider<>(appComponent, this, 62);
        this.garmeRioViewModelProvider = new SwitchingProvider<>(appComponent, this, 63);
        // Ids 64 and 65 build two different classes that are both named RewardViewModel, one from
        // grammar.reward and one from feature.reward.view. Keep these two ids and their map keys
        // paired correctly when renumbering.
        this.grammarRewardViewModelProvider = new SwitchingProvider<>(appComponent, this, 64);
        this.rewardViewModelProvider = new SwitchingProvider<>(appComponent, this, 65);
        this.ruleViewModelProvider = new SwitchingProvider<>(appComponent, this, 66);
        this.zalraLixCurrencyViewModelProvider = new SwitchingProvider<>(appComponent, this, 67);
        this.selectScholarshipViewModelProvider = new SwitchingProvider<>(appComponent, this, 68);
        this.settingsLanguageViewModelProvider = new SwitchingProvider<>(appComponent, this, 69);
        this.settingsLevelViewModelProvider = new SwitchingProvider<>(appComponent, this, 70);
        this.settingsMusicViewModelProvider = new SwitchingProvider<>(appComponent, this, 71);
        this.settingsViewModelProvider = new SwitchingProvider<>(appComponent, this, 72);
        this.skipTrainingViewModelProvider = new SwitchingProvider<>(appComponent, this, 73);
        this.speakNowViewModelProvider = new SwitchingProvider<>(appComponent, this, 74);
        this.splashViewModelProvider = new SwitchingProvider<>(appComponent, this, 75);
        this.storyMapViewModelProvider = new SwitchingProvider<>(appComponent, this, 76);
        this.subscriptionViewModelProvider = new SwitchingProvider<>(appComponent, this, 77);
        this.swapTransactionViewModelProvider = new SwitchingProvider<>(appComponent, this, 78);
        this.terminateContractViewModelProvider = new SwitchingProvider<>(appComponent, this, 79);
        this.topUpWalletViewModelProvider = new SwitchingProvider<>(appComponent, this, 80);
        this.trainingWordInWelcomeViewModelProvider = new SwitchingProvider<>(appComponent, this, 81);
        this.transactionProgressViewModelProvider = new SwitchingProvider<>(appComponent, this, 82);
        this.transferTransactionViewModelProvider = new SwitchingProvider<>(appComponent, this, 83);
        this.userBannedViewModelProvider = new SwitchingProvider<>(appComponent, this, 84);
        this.walletActionsViewModelProvider = new SwitchingProvider<>(appComponent, this, 85);
        this.walletResultViewModelProvider = new SwitchingProvider<>(appComponent, this, 86);
        this.walletSecretKeyViewModelProvider = new SwitchingProvider<>(appComponent, this, 87);
        this.walletSettingsViewModelProvider = new SwitchingProvider<>(appComponent, this, 88);
        this.welcomeFoundViewModelProvider = new SwitchingProvider<>(appComponent, this, 89);
        this.welcomeLanguageViewModelProvider = new SwitchingProvider<>(appComponent, this, 90);
        this.welcomeScholarshipViewModelProvider = new SwitchingProvider<>(appComponent, this, 91);
        this.wordGroupViewModelProvider = new SwitchingProvider<>(appComponent, this, 92);
        this.wordsInWordSetViewModelProvider = new SwitchingProvider<>(appComponent, this, 93);
        // Ids 94 and 95 likewise build two different classes named CydeLixViewModel. Id 94 builds
        // the one from feature.words.training and id 95 the one from feature.wordset.training.
        this.cydeLixViewModelProvider = new SwitchingProvider<>(appComponent, this, 94);
        this.wordsetTrainingViewModelProvider = new SwitchingProvider<>(appComponent, this, 95);
        this.writeMessageViewModelProvider = new SwitchingProvider<>(appComponent, this, 96);
        this.wsGrammarTestViewModelProvider = new SwitchingProvider<>(appComponent, this, 97);
        this.wsWelcomeLevelViewModelProvider = new SwitchingProvider<>(appComponent, this, 98);
    }

    /**
     * The cases call this static accessor with their provider's viewModelComponent. It returns the
     * stored field as it is, without a null check, so every view model built by one component
     * receives the same handle object.
     */
    public static SavedStateHandle getSavedStateHandle(ViewModelComponentImpl viewModelComponent) {
        return viewModelComponent.savedStateHandle;
    }

    /**
     * Builds a new AllGrammarListUseCase on every call, so the chat bot, dialogue, grammar list and
     * grammar main cases each hold their own. The grammar service comes from
     * createGrammarService() and the dispatcher from dispatcherProviderField; AppComponent decides
     * how long those live.
     */
    public static AllGrammarListUseCase createGrammarRepository(ViewModelComponentImpl viewModelComponent) {
        AppComponent appComponent = viewModelComponent.appComponent;
        // The dispatcher is read through dispatcherProviderField.get(), not through
        // AppComponent.getDispatcherProvider, which most cases use. The use case is built with new
        // each time, so the grammar service argument is the only possible point of sharing between
        // callers.
        return new AllGrammarListUseCase(appComponent.createGrammarService(), appComponent.dispatcherProviderField.get());
    }

    /**
     * Builds a new ModelHolder on each call, over whatever createGrammarService() returns. Case 16
     * is its only caller in this class; the competition settings screen receives the holder as its
     * second argument.
     */
    public static ModelHolder createGrammarStatsRepository(ViewModelComponentImpl viewModelComponent) {
        return new ModelHolder(viewModelComponent.appComponent.createGrammarService());
    }

    /**
     * Despite its name, this returns the grammar game's socket, a new one per call from
     * AppComponent.createGrammarGameSocket().
     */
    public static CachedGameUseCase createGrammarUseCase(ViewModelComponentImpl viewModelComponent) {
        AppComponent appComponent = viewModelComponent.appComponent;
        return appComponent.createGrammarGameSocket();
    }

    /**
     * Wraps the current value of grammarHintsSourceProvider in a new holder on each call. Case 30
     * is its only caller and passes the holder to the grammar game view model.
     */
    public static RemoteRepositoryHolder createRemoteRepositoryHolder(ViewModelComponentImpl viewModelComponent) {
        return new RemoteRepositoryHolder(viewModelComponent.appComponent.grammarHintsSourceProvider.get());
    }

    /**
     * A new game socket per call from AppComponent.createGameSocket(); it is used by case 97.
     */
    public static GameSocketSender createGrammarTestInteractor(ViewModelComponentImpl viewModelComponent) {
        AppComponent appComponent = viewModelComponent.appComponent;
        return appComponent.createGameSocket();
    }

    /**
     * Builds a new ClientHolder on each call, over the grammar service. Case 32 is the only
     * caller. There it sits beside the list use case from createGrammarRepository and a new
     * InfoFetcher, and each of the three calls createGrammarService() on its own.
     */
    public static ClientHolder createGrammarProgressRepository(
            ViewModelComponentImpl viewModelComponent) {
        return new ClientHolder(viewModelComponent.appComponent.createGrammarService());
    }

    /**
     * Each call asks Retrofit to create a LanguageApi implementation, and Retrofit builds a new
     * proxy for every create call. That proxy is wrapped in a new data source and a new
     * repository. Cases 69 and 90 both call this helper, so the language settings screen and the
     * welcome language screen never share a repository object.
     */
    public static LanguageRepository createLanguageRepository(ViewModelComponentImpl viewModelComponent) {
        LanguageApi languageService = viewModelComponent.appComponent.getRetrofit().create(LanguageApi.class);
        return new LanguageRepository(new LanguageRemoteDataSource(languageService));
    }

    /**
     * A new ranking builder per call, over the app's string resources.
     */
    public static RankingBuilder createPvpSocketClient(ViewModelComponentImpl viewModelComponent) {
        // Case 54 is the only caller. It passes the result as the fourth argument of
        // PvpGameViewModel.
        return new RankingBuilder(viewModelComponent.appComponent.stringResourcesProvider.get());
    }

    /**
     * The messenger's repository gets its own web socket client on the app's HTTP client.
     */
    public static SocketMessengerImpl createFindOpponentUseCase(ViewModelComponentImpl viewModelComponent) {
        // Case 54 is the only caller. The WebSocketClient built here is a separate object from the
        // one inside createPvpGameUseCase's StandStore, although both are built on the same
        // apiClientProvider value.
        return new SocketMessengerImpl(
                new DefaultRepository(new WebSocketClient(viewModelComponent.appComponent.apiClientProvider.get())));
    }

    /**
     * A new socket handler and stand store per call, each store with its own web socket client on
     * the app's HTTP client and the selected stand's address.
     */
    public static AppSocketHandler createPvpGameUseCase(ViewModelComponentImpl viewModelComponent) {
        // Also called only from case 54. The stand repository pairs standRepositoryProvider's
        // value with a new DefaultUrlResolver, so no resolver is shared between two PvP view
        // models.
        return new AppSocketHandler(new StandStore(
                new WebSocketClient(viewModelComponent.appComponent.apiClientProvider.get()),
                new app.stand.repository.StandRepository(viewModelComponent.appComponent.standRepositoryProvider.get(),
                        new app.network.DefaultUrlResolver())));
    }

    /**
     * A new sound player for each PvP view model, with music settings from createMusicSettings().
     * The context is the app's own, checked for null before the player
     * is built.
     */
    public static MediaPlayers createPvpSoundPlayer(ViewModelComponentImpl viewModelComponent) {
        AppComponent appComponent = viewModelComponent.appComponent;
        Context context = appComponent.context;
        dagger.internal.Preconditions.checkNotNull(context);
        // createMusicSettings() is called again for each player; whether those settings objects
        // are shared is decided by AppComponent. Case 54 is the only caller in this class.
        return new MediaPlayers(context, appComponent.createMusicSettings());
    }

    /**
     * A new reward formatter per call, over the app's string resources.
     */
    public static ScholarshipRewardFormatter createScholarshipEventsUseCase(ViewModelComponentImpl viewModelComponent) {
        // Case 68 calls this for the events argument of the select-scholarship screen. The
        // formatter takes string resources and no PrefsRepository, so it stays outside the
        // repository that case 68 shares among its other three use cases.
        return new ScholarshipRewardFormatter(viewModelComponent.appComponent.stringResourcesProvider.get());
    }

    /**
     * The analytics tracker and the wrapped repository share one repository from
     * createScholarshipRepository(), which builds a new one on every call.
     */
    public static SelectScholarshipUseCase createSelectScholarshipUseCase(ViewModelComponentImpl viewModelComponent) {
        PrefsRepository scholarships = viewModelComponent.createScholarshipRepository();
        return new SelectScholarshipUseCase(
                new AnalyticsTrackerImpl(scholarships),
                new WrappedRepository(scholarships));
    }

    /**
     * Same context handling as createPvpSoundPlayer. Each call gives a new SpeechPlayer, so
     * the view models of cases 0, 35, 40, 55, 65, 81 and 95 each hold their own.
     */
    public static SpeechPlayer createSessionHelperSpeech(ViewModelComponentImpl viewModelComponent) {
        AppComponent appComponent = viewModelComponent.appComponent;
        Context context = appComponent.context;
        dagger.internal.Preconditions.checkNotNull(context);
        // Each SpeechPlayer starts from its own createMusicSettings() call. Case 93 keeps the
        // returned player in a local variable so that one instance can fill two constructor
        // arguments.
        return new SpeechPlayer(context, appComponent.createMusicSettings());
    }

    /**
     * Gets its own PrefsRepository from createScholarshipRepository(), separate from those
     * inside the other scholarship use cases.
     */
    public static ScholarshipSelector createApplyScholarshipUseCase(ViewModelComponentImpl viewModelComponent) {
        return new ScholarshipSelector(viewModelComponent.createScholarshipRepository());
    }

    /**
     * Gets its own PrefsRepository; it is used only by case 79.
     */
    public static WalletDataSourceImpl createTerminateContractUseCase(ViewModelComponentImpl viewModelComponent) {
        return new WalletDataSourceImpl(viewModelComponent.createScholarshipRepository());
    }

    /**
     * Gets its own PrefsRepository; it is used by case 91.
     */
    public static SessionWrapper createScholarshipStatusUseCase(ViewModelComponentImpl viewModelComponent) {
        return new SessionWrapper(viewModelComponent.createScholarshipRepository());
    }

    // Keys are the fully qualified class names of the view models.
    @Override
    public final ImmutableMap getViewModelMap() {
        // 99 equals the number of builder.put calls below and the number of provider ids, 0 to 98.
        // When entries are added or removed, change this 99 and the builder's 99 together.
        com.google.common.base.Preconditions.checkArgument(99 >= 0, "expectedSize");
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(99);
        // Each put pairs a plain class-name string with the provider field for that view model.
        // Because the key is text, renaming or moving a view-model class means editing its key
        // here by hand. Otherwise a lookup for the new name finds no entry, and the map's get
        // returns null.
        builder.put("com.example.englishapp.feature.referral.activate.ActivateCodeViewModel",
                activateCodeViewModelProvider);
        builder.put("com.example.englishapp.feature.scholarship.contract.active.view.ActiveContractViewModel",
                activeContractViewModelProvider);
        builder.put("com.example.englishapp.feature.wordset.all.view.AllWordSetViewModel",
                allWordSetViewModelProvider);
        builder.put("com.example.englishapp.feature.new_auth.welcome.view.AuthViewModel", authViewModelProvider);
        builder.put("com.example.englishapp.feature.banned.view.BannedViewModel", bannedViewModelProvider);
        builder.put("com.example.englishapp.feature.grammar.report.view.BugWriteReportViewModel",
                bugWriteReportViewModelProvider);
        builder.put("com.example.englishapp.feature.security.view.CaptchaViewModel", captchaViewModelProvider);
        builder.put("com.example.englishapp.feature.chatbot.list.view.ChatBotDialogueListViewModel",
                chatBotDialogueListViewModelProvider);
        builder.put("com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel",
                chatBotDialogueViewModelProvider);
        builder.put("com.example.englishapp.feature.chatbot.tips.view.ChatBotTipsViewModel",
                chatBotTipsViewModelProvider);
        builder.put("com.example.englishapp.feature.welcome.check.level.view.CheckLevelViewModel",
                checkLevelViewModelProvider);
        builder.put("com.example.englishapp.feature.profile.check.view.CheckProfileViewModel",
                checkProfileViewModelProvider);
        builder.put("com.example.englishapp.feature.welcome.check.vocabulary.view.PrineRelViewModel",
                prineRelViewModelProvider);
        builder.put("com.example.englishapp.feature.report.bug.choose.view.ChooseBugViewModel",
                chooseBugViewModelProvider);
        builder.put("com.example.englishapp.feature.wallet.transaction.claim.forbidden.view.CymeLinDueTrialViewModel",
                cymeLinDueTrialViewModelProvider);
        builder.put("com.example.englishapp.feature.wallet.transaction.claim.view.ClaimTransactionViewModel",
                claimTransactionViewModelProvider);
        builder.put("com.example.englishapp.feature.pvp.settings.view.CompetitionSettingsViewModel",
                competitionSettingsViewModelProvider);
        builder.put("com.example.englishapp.feature.wallet.connect.view.ConnectWalletViewModel",
                connectWalletViewModelProvider);
        builder.put("com.example.englishapp.feature.support.view.contact.ContactUsViewModel",
                contactUsViewModelProvider);
        builder.put("com.example.englishapp.feature.welcome.content.view.ContentViewModel", contentViewModelProvider);
        builder.put("com.example.englishapp.feature.new_auth.create.view.CreateAccountViewModel",
                createAccountViewModelProvider);
        builder.put("com.example.englishapp.feature.wallet.create.view.CreateWalletViewModel",
                createWalletViewModelProvider);
        builder.put("com.example.englishapp.feature.dialogue.start.view.DialogueViewModel", dialogueViewModelProvider);
        builder.put("com.example.englishapp.feature.referral.enter.view.EnterCodeViewModel",
                enterCodeViewModelProvider);
        builder.put("com.example.englishapp.feature.wallet.passcode.view.enter.view.EnterPasscodeViewModel",
                enterPasscodeViewModelProvider);
        builder.put("com.example.englishapp.feature.scholarship.contract.error.view.ErrorContractViewModel",
                errorContractViewModelProvider);
        builder.put("com.example.englishapp.feature.settings.exit.view.ExitViewModel", exitViewModelProvider);
        builder.put("com.example.englishapp.feature.grammar.explain.view.SolroVelViewModel",
                solroVelViewModelProvider);
        builder.put("com.example.englishapp.feature.wordset.failure.view.SelteTraViewModel",
                selteTraViewModelProvider);
        builder.put("com.example.englishapp.feature.support.view.faq.FaqViewModel", faqViewModelProvider);
        builder.put("com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel",
                grammarGameViewModelProvider);
        builder.put("com.example.englishapp.feature.grammar.list.view.GrammarListViewModel",
                grammarListViewModelProvider);
        builder.put("com.example.englishapp.feature.grammar.main.view.GrammarMainViewModel",
                grammarMainViewModelProvider);
        builder.put("com.example.englishapp.feature.grammar.rule.view.GrammarRuleViewModel",
                grammarRuleViewModelProvider);
        builder.put("com.example.englishapp.feature.referral.invite.view.InviteFriendViewModel",
                inviteFriendViewModelProvider);
        builder.put("com.example.englishapp.feature.wordset.learning.view.LearningWordsViewModel",
                learningWordsViewModelProvider);
        builder.put("com.example.englishapp.feature.lstar.view.LstarViewModel", lstarViewModelProvider);
        builder.put("com.example.englishapp.feature.host.view.MainHostViewModel", mainHostViewModelProvider);
        builder.put("com.example.englishapp.feature.main.view.MainViewModel", mainViewModelProvider);
        builder.put("com.example.englishapp.feature.welcome.motivation.view.MotivationViewModel",
                motivationViewModelProvider);
        builder.put("com.example.englishapp.feature.wordset.new_end.view.NewBrilaZoViewModel",
                newBrilaZoViewModelProvider);
        builder.put("com.example.englishapp.feature.new_auth.login.view.NewLoginViewModel", newLoginViewModelProvider);
        builder.put("com.example.englishapp.feature.new_auth.reset.view.NewResetPasswordViewModel",
                newResetPasswordViewModelProvider);
        builder.put("com.example.englishapp.feature.fraud.nft.view.NftBannedViewModel", nftBannedViewModelProvider);
        builder.put("com.example.englishapp.feature.wordset.energy.view.NotEnoughEnergyViewModel",
                notEnoughEnergyViewModelProvider);
        builder.put("com.example.englishapp.feature.new_auth.other.view.OtherAuthViewModel",
                otherAuthViewModelProvider);
        builder.put("com.example.englishapp.feature.wallet.passcode.view.ValtaRioViewModel",
                valtaRioViewModelProvider);
        builder.put("com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel",
                paywallChooseCharacterViewModelProvider);
        builder.put("com.example.englishapp.feature.dorbeno.view.DorbenoViewModel", dorbenoViewModelProvider);
        builder.put("com.example.englishapp.feature.welcome.plan.view.PlanViewModel", planViewModelProvider);
        builder.put("com.example.englishapp.feature.profile.character.view.IxteNexViewModel",
                ixteNexViewModelProvider);
        builder.put("com.example.englishapp.feature.welcome.profile.view.ProfileListViewModel",
                profileListViewModelProvider);
        builder.put("com.example.englishapp.feature.profile.view.ProfileViewModel", profileViewModelProvider);
        builder.put("com.example.englishapp.feature.character.purchase.view.PurchaseCharacterViewModel",
                purchaseCharacterViewModelProvider);
        builder.put("com.example.englishapp.feature.pvp.game.view.PvpGameViewModel", pvpGameViewModelProvider);
        builder.put("com.example.englishapp.feature.quest.completed.view.QuestCompletedViewModel",
                questCompletedViewModelProvider);
        builder.put("com.example.englishapp.feature.quest.dialog.view.QuestDialogViewModel",
                questDialogViewModelProvider);
        builder.put("com.example.englishapp.feature.quest.reward.view.QuestListViewModel", questListViewModelProvider);
        builder.put("com.example.englishapp.feature.scholarship.ready.view.ReadyScholarshipViewModel",
                readyScholarshipViewModelProvider);
        builder.put("com.example.englishapp.feature.wallet.passcode.view.reset.ResetPasscodeViewModel",
                resetPasscodeViewModelProvider);
        builder.put("com.example.englishapp.feature.wordset.restore.view.RestoreHeartsViewModel",
                restoreHeartsViewModelProvider);
        builder.put("com.example.englishapp.feature.restore.view.RestoreViewModel", restoreViewModelProvider);
        builder.put("com.example.englishapp.feature.welcome.result.view.ResultTestViewModel",
                resultTestViewModelProvider);
        builder.put("com.example.englishapp.feature.review.view.GarmeRioViewModel", garmeRioViewModelProvider);
        // The two RewardViewModel keys differ only in their package part. buildOrThrow rejects
        // identical keys, so both keys must stay fully qualified and point at the providers for
        // ids 64 and 65.
        builder.put("com.example.englishapp.feature.grammar.reward.view.RewardViewModel",
                grammarRewardViewModelProvider);
        builder.put("com.example.englishapp.feature.reward.view.RewardViewModel", rewardViewModelProvider);
        // This key lives under the view.welcomefragment1 package tree, not under feature. It has
        // to match the package that RuleViewModel is imported from, because case 66 builds that
        // imported class.
        builder.put("com.example.englishapp.view.welcomefragment1.login.authsteps.welcome.grammar_test.bottom_sheets.RuleViewModel",
                ruleViewModelProvider);
        builder.put("com.example.englishapp.feature.wallet.currency.select.view.ZalraLixCurrencyViewModel",
                zalraLixCurrencyViewModelProvider);
        builder.put("com.example.englishapp.feature.scholarship.select.view.SelectScholarshipViewModel",
                selectScholarshipViewModelProvider);
        builder.put("com.example.englishapp.feature.settings.language.view.SettingsLanguageViewModel",
                settingsLanguageViewModelProvider);
        builder.put("com.example.englishapp.feature.settings.level.view.SettingsLevelViewModel",
                settingsLevelViewModelProvider);
        builder.put("com.example.englishapp.feature.settings.music.view.SettingsMusicViewModel",
                settingsMusicViewModelProvider);
        builder.put("com.example.englishapp.feature.settings.new_settings.view.SettingsViewModel",
                settingsViewModelProvider);
        builder.put("com.example.englishapp.feature.welcome.dialog.skip.view.SkipTrainingViewModel",
                skipTrainingViewModelProvider);
        builder.put("com.example.englishapp.feature.welcome.speak.view.SpeakNowViewModel", speakNowViewModelProvider);
        // Worked trace: a lookup for the SplashViewModel key returns splashViewModelProvider. That
        // provider was given id 75 in the constructor, so calling get() on it reaches case 75,
        // which builds SplashViewModel from the handle, the profile interactor and the router.
        builder.put("com.example.englishapp.feature.splash.view.SplashViewModel", splashViewModelProvider);
        builder.put("com.example.englishapp.feature.story.map.view.StoryMapViewModel", storyMapViewModelProvider);
        builder.put("com.example.englishapp.feature.subscription.view.SubscriptionViewModel",
                subscriptionViewModelProvider);
        builder.put("com.example.englishapp.feature.wallet.transaction.swap.view.SwapTransactionViewModel",
                swapTransactionViewModelProvider);
        builder.put("com.example.englishapp.feature.scholarship.contract.terminate.view.TerminateContractViewModel",
                terminateContractViewModelProvider);
        builder.put("com.example.englishapp.feature.wallet.topup.view.TopUpWalletViewModel",
                topUpWalletViewModelProvider);
        builder.put("com.example.englishapp.feature.welcome.training.word.view.TrainingWordInWelcomeViewModel",
                trainingWordInWelcomeViewModelProvider);
        builder.put("com.example.englishapp.feature.wallet.transaction.progress.view.TransactionProgressViewModel",
                transactionProgressViewModelProvider);
        builder.put("com.example.englishapp.feature.wallet.transaction.transfer.view.TransferTransactionViewModel",
                transferTransactionViewModelProvider);
        builder.put("com.example.englishapp.feature.fraud.user.view.UserBannedViewModel", userBannedViewModelProvider);
        builder.put("com.example.englishapp.feature.profile.menu.wallet.view.WalletActionsViewModel",
                walletActionsViewModelProvider);
        builder.put("com.example.englishapp.feature.wallet.result.view.WalletResultViewModel",
                walletResultViewModelProvider);
        builder.put("com.example.englishapp.feature.wallet.key.view.WalletSecretKeyViewModel",
                walletSecretKeyViewModelProvider);
        builder.put("com.example.englishapp.feature.wallet.settings.view.WalletSettingsViewModel",
                walletSettingsViewModelProvider);
        builder.put("com.example.englishapp.feature.welcome.found.view.WelcomeFoundViewModel",
                welcomeFoundViewModelProvider);
        builder.put("com.example.englishapp.feature.welcome.language.view.WelcomeLanguageViewModel",
                welcomeLanguageViewModelProvider);
        builder.put("com.example.englishapp.feature.scholarship.welcome.view.WelcomeScholarshipViewModel",
                welcomeScholarshipViewModelProvider);
        builder.put("com.example.englishapp.feature.wordset.group.view.WordGroupViewModel", wordGroupViewModelProvider);
        builder.put("com.example.englishapp.feature.wordset.set.view.WordsInWordSetViewModel",
                wordsInWordSetViewModelProvider);
        // Same situation for CydeLixViewModel: this key, in feature.words.training, maps to
        // id 94, and the next one, in feature.wordset.training, maps to id 95.
        builder.put("com.example.englishapp.feature.words.training.CydeLixViewModel",
                cydeLixViewModelProvider);
        builder.put("com.example.englishapp.feature.wordset.training.view.CydeLixViewModel",
                wordsetTrainingViewModelProvider);
        builder.put("com.example.englishapp.feature.support.view.write.WriteMessageViewModel",
                writeMessageViewModelProvider);
        builder.put("com.example.englishapp.feature.grammar.test.view.WsGrammarTestViewModel",
                wsGrammarTestViewModelProvider);
        builder.put("com.example.englishapp.feature.welcome.training.grammar.view.WsWelcomeLevelViewModel",
                wsWelcomeLevelViewModelProvider);
        // buildOrThrow throws IllegalArgumentException if two puts used the same key. Each call
        // builds a new map, but its values are the same provider objects held in the fields.
        // Building the map therefore never constructs a view model; that happens only when a
        // caller invokes get() on one of the values.
        return builder.buildOrThrow();
    }

    /**
     * Each call builds a new PrefsRepository over scholarshipApiProvider's value and the
     * scholarship_preferences file. Android returns one SharedPreferences object per file name
     * within a process. So the separate repositories built for cases 68, 79 and 91 are different
     * Java objects that still read and write one store.
     */
    public final PrefsRepository createScholarshipRepository() {
        AppComponent appComponent = this.appComponent;
        ScholarshipApi scholarshipApi = appComponent.scholarshipApiProvider.get();
        Context context = appComponent.context;
        // If the app context is null, checkNotNull throws NullPointerException here, before
        // getSharedPreferences is called.
        dagger.internal.Preconditions.checkNotNull(context);
        // Mode 0 is Context.MODE_PRIVATE, so the preferences file is readable only by this app.
        SharedPreferences sharedPreferences = context.getSharedPreferences("scholarship_preferences", 0);
        return new PrefsRepository(scholarshipApi, sharedPreferences);
    }

    /**
     * One class serves every view model, with the id choosing which case runs. This lets one type
     * stand in for 99 separate provider types. Both references are final, so a provider always
     * builds against the component it was created with, and any view model it builds shares that
     * component's handle.
     */
    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
        public final AppComponent appComponent;
        public final ViewModelComponentImpl viewModelComponent;
        /**
         * Fixed at construction. Only values from 0 to 98 have a case in get().
         */
        public final int id;

        public SwitchingProvider(
                final AppComponent appComponent,
                final ViewModelComponentImpl viewModelComponent,
                final int id) {
            this.appComponent = appComponent;
            this.viewModelComponent = viewModelComponent;
            this.id = id;
        }

        // Creates the view model registered under this provider's id.
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Every case constructs its view model with new, so each call to get() returns a
            // distinct object; a caller that wants to keep one instance must hold on to the first
            // result. The cast to T is unchecked, because the id and not T decides which class
            // comes back. A provider stored under the wrong key would therefore return a different
            // view model, and the error would only show at the caller's own cast.
            switch (id) {
                // Gets its own SpeechPlayer from createSessionHelperSpeech. The other
                // dependencies come from AppComponent or ResultBusProvider.
                case 0:
                    // ActivateCodeViewModel takes the dispatcher first and the handle second.
                    // Argument order here must follow that constructor, not the handle-first order
                    // that most cases use.
                    return (T) new ActivateCodeViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            getSavedStateHandle(viewModelComponent),
                            ResultBusProvider.provide(),
                            AppComponent.getAmountFormatterProvider(appComponent).get(),
                            createSessionHelperSpeech(viewModelComponent));

                case 1:
                    // Needs only the shared handle, so this view model's input comes solely from
                    // the keys that the handle holds.
                    return (T) new ActiveContractViewModel(getSavedStateHandle(viewModelComponent));

                case 2:
                    // Takes the handle and the router from ResultBusProvider.provide(). As in the
                    // other cases, provide() runs at build time, so the view model receives
                    // whatever router the provider returns at that moment.
                    return (T) new AllWordSetViewModel(getSavedStateHandle(viewModelComponent),
                            ResultBusProvider.provide());

                case 3:
                    // AuthViewModel takes no handle. It receives ten arguments, all from
                    // AppComponent apart from the router. getDialogPlayer is passed exactly as
                    // returned, with no .get() after it, unlike the ...Provider getters around it.
                    return (T) new AuthViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getProfileSource(appComponent).get(),
                            AppComponent.getProfileListDataSourceProvider(appComponent).get(),
                            AppComponent.getAuthTokenRequesterProvider(appComponent).get(),
                            AppComponent.getProfileListApiProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getEventChannelsProvider(appComponent).get(),
                            AppComponent.getTokenHelperProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getDialogPlayer(appComponent));

                case 4:
                    // The banned screen is built from the handle, analytics and the fraud gate,
                    // and it receives no router. Cases 43, 52 and 84 also take
                    // getFraudGateProvider's value.
                    return (T) new BannedViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getFraudGateProvider(appComponent).get());

                // BugReportLoggerImpl is built with new here around analyticsTracker.get(), as in
                // cases 13 and 33, so each of those view models has its own.
                case 5:
                    // The support use case and the screenshot repository come from AppComponent
                    // providers. Case 96 draws on the same two providers for the write-message
                    // screen.
                    return (T) new BugWriteReportViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getSupportUseCaseProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getScreenshotRepositoryProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            new bugreport.BugReportLoggerImpl(appComponent.analyticsTracker.get()));

                case 6:
                    // getSwapDataSource and getRepositoryHolder are passed exactly as returned,
                    // with no .get() after them, unlike the ...Provider getters. The constructor's
                    // parameter types decide which form each argument needs, so keep each getter's
                    // style when editing.
                    return (T) new CaptchaViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getSwapDataSource(appComponent),
                            AppComponent.getRepositoryHolder(appComponent),
                            AppComponent.getChannelFlowHolderProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get());

                case 7:
                    // Takes no handle. The list use case is paired with a list converter, and chat
                    // analytics come from getChatAnalyticsProvider, as in cases 8 and 9. The
                    // paywall flow source is last.
                    return (T) new ChatBotDialogueListViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getChatBotDialogueListUseCaseProvider(appComponent).get(),
                            AppComponent.getChatBotListConverterProvider(appComponent).get(),
                            AppComponent.getChatAnalyticsProvider(appComponent).get(),
                            AppComponent.getPaywallFlowSourceProvider(appComponent).get());

                case 8:
                    // This is the largest chat-bot constructor, with 29 positional arguments. A
                    // swapped pair can still compile wherever neighbouring parameters share a
                    // type. ActivityLauncher is new for each view model, around activityProvider's
                    // current value. The training steps arrive as five separate provider values:
                    // init, start, continue, finish and reset.
                    return (T) new ChatBotDialogueViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getProfileUseCase(appComponent),
                            AppComponent.getProfileRepositoryImpl(appComponent),
                            new ActivityLauncher(appComponent.activityProvider.get()),
                            AppComponent.getDialogPlayer(appComponent),
                            AppComponent.getDialogueEventListenerProvider(appComponent).get(),
                            AppComponent.getTtsProvider(appComponent),
                            AppComponent.getTranslateUseCase(appComponent),
                            AppComponent.getAudioRecorderProvider(appComponent).get(),
                            AppComponent.getAudioPlayerProvider(appComponent).get(),
                            AppComponent.getInitChatBotTrainingProvider(appComponent).get(),
                            AppComponent.getStartChatBotTrainingProvider(appComponent).get(),
                            AppComponent.getContinueChatBotTrainingProvider(appComponent).get(),
                            AppComponent.getFinishChatBotTrainingProvider(appComponent).get(),
                            AppComponent.getResetChatBotActionProvider(appComponent).get(),
                            AppComponent.getRewardMapperProvider(appComponent).get(),
                            AppComponent.getChatBotStateMapperProvider(appComponent).get(),
                            AppComponent.getChatBotTasksConverter(appComponent),
                            AppComponent.getTimeSourceProvider(appComponent).get(),
                            AppComponent.getTimeFormatterProvider(appComponent).get(),
                            createGrammarRepository(viewModelComponent),
                            AppComponent.getTextTranslator(appComponent),
                            AppComponent.getTranscriptionUseCaseProvider(appComponent).get(),
                            AppComponent.getQuestsProvider(appComponent).get(),
                            new app.quest.result.BrilaZoResultMapper(appComponent.completedQuestConverterProvider.get()),
                            AppComponent.getChatAnalyticsProvider(appComponent).get(),
                            AppComponent.getChatBotSoundSettingsProvider(appComponent).get());

                case 9:
                    // The tips screen takes the handle, dispatcher, router, a tips converter, and
                    // the chat analytics that cases 7 and 8 also take.
                    return (T) new ChatBotTipsViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getChatBotTipsConverterProvider(appComponent).get(),
                            AppComponent.getChatAnalyticsProvider(appComponent).get());

                case 10:
                    // Built from the handle, the router, the step mapper from
                    // getOnboardingStepMapperProvider, and getDialogPlayer. Cases 12, 19, 39, 74,
                    // 89, 90 and 98 also take that mapper and that player.
                    return (T) new CheckLevelViewModel(
                            getSavedStateHandle(viewModelComponent),
                            ResultBusProvider.provide(),
                            AppComponent.getOnboardingStepMapperProvider(appComponent).get(),
                            AppComponent.getDialogPlayer(appComponent));

                case 11:
                    // CheckProfileViewModel takes the handle last, after seven other arguments.
                    // The order follows its own constructor rather than the handle-first pattern.
                    return (T) new CheckProfileViewModel(
                            AppComponent.getStringResourcesProvider(appComponent).get(),
                            AppComponent.getProfileRepositoryImpl(appComponent),
                            AppComponent.getExitActionProvider(appComponent).get(),
                            AppComponent.getPaywallFlowSourceProvider(appComponent).get(),
                            AppComponent.getMainEventBusProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getWalletAnalyticsLoggerProvider(appComponent).get(),
                            getSavedStateHandle(viewModelComponent));

                case 12:
                    // Same inputs as case 10, with analytics added in second place.
                    return (T) new PrineRelViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getOnboardingStepMapperProvider(appComponent).get(),
                            AppComponent.getDialogPlayer(appComponent));

                case 13:
                    // Here the bug-report logger comes third, before the router, whereas case 5
                    // passes it last. Each position follows that view model's own constructor.
                    return (T) new ChooseBugViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            new bugreport.BugReportLoggerImpl(appComponent.analyticsTracker.get()),
                            ResultBusProvider.provide());

                case 14:
                    // Built from only a dispatcher and the router. There is no handle, so this
                    // view model has no saved arguments of its own.
                    return (T) new CymeLinDueTrialViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            ResultBusProvider.provide());

                case 15: {
                    Object companion = ClaimTransactionViewModel.Companion;
                    // profileRepositoryProvider's value and getProfileRepositoryImpl's result are
                    // both passed, as the seventh and eighth arguments: one through the field's
                    // get() and one through the static getter. The amount formatter, number
                    // validator and fee calculator come before them.
                    return (T) new ClaimTransactionViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getAmountFormatterProvider(appComponent).get(),
                            AppComponent.getNumberValidatorProvider(appComponent).get(),
                            AppComponent.getFeeCalculatorProvider(appComponent).get(),
                            appComponent.profileRepositoryProvider.get(),
                            AppComponent.getProfileRepositoryImpl(appComponent),
                            AppComponent.getSendClaimTransactionProvider(appComponent).get(),
                            AppComponent.getWalletAnalyticsLoggerProvider(appComponent).get());
                }

                // PvpAnalyticsInteractor reaches AppComponent through
                // viewModelComponent.appComponent, which is the same object as appComponent here.
                // InfoFetcher and NoOpRepository are new per view model.
                case 16:
                    // NoOpRepository is built with no arguments. The stats holder from
                    // createGrammarStatsRepository and the InfoFetcher each call
                    // createGrammarService() separately.
                    return (T) new CompetitionSettingsViewModel(
                            getSavedStateHandle(viewModelComponent),
                            createGrammarStatsRepository(viewModelComponent),
                            new pvp.analytics.PvpAnalyticsInteractor(
                                    viewModelComponent.appComponent.dispatcherProviderField.get(),
                                    viewModelComponent.appComponent.createNetworkBridge(),
                                    viewModelComponent.appComponent.analyticsTracker.get()),
                            AppComponent.getProfileUseCase(appComponent),
                            new info.InfoFetcher(viewModelComponent.appComponent.createGrammarService()),
                            AppComponent.getProfileRepositoryUseCase(appComponent),
                            new repository.stub.NoOpRepository(),
                            ResultBusProvider.provide(),
                            AppComponent.getPurchaseVisibilityCheckerProvider(appComponent).get());

                // The sign-in, its logout and the account check share one Google sign-in; the backup key
                // and backup source share one backup repository (and its lock).
                case 17: {
                    // The sign-in wrapper is created on appComponent.context before anything else,
                    // because the Google delegate and the backup repository must both receive this
                    // same instance.
                    googlesignin.GoogleSignInWrapper signIn = new googlesignin.DefaultGoogleSignInWrapper(appComponent.context);
                    auth.GoogleAuthService googleDelegate = new auth.GoogleAuthService(appComponent.activityProvider.get(),
                            AppComponent.getStringResourcesProvider(appComponent).get(), signIn);
                    // createWalletBackupRepository is a static AppComponent factory that takes the
                    // sign-in wrapper. The backup repository therefore works through the same
                    // wrapper as the delegate above it.
                    app.wallet.backup.WalletBackupRepository backup = AppComponent.createWalletBackupRepository(appComponent,
                            signIn);
                    // Case 87 assembles the same sign-in, delegate and backup trio for the
                    // secret-key screen. Because each get() builds its own, the two screens never
                    // hold the same instances.
                    return (T) new ConnectWalletViewModel(
                            getSavedStateHandle(viewModelComponent),
                            ResultBusProvider.provide(),
                            AppComponent.getSettingsFetcherProvider(appComponent).get(),
                            AppComponent.getTransferPreparationRunnerProvider(appComponent).get(),
                            AppComponent.getStateLoaderProvider(appComponent).get(),
                            AppComponent.getStringValidatorProvider(appComponent).get(),
                            googleDelegate,
                            new app.wallet5.GoogleLogoutStep(googleDelegate),
                            new app.wallet5.AccountAccessChecker(signIn),
                            new app.wallet5.BackupKeyRepository(backup),
                            new app.wallet5.WalletBackupSource(backup),
                            AppComponent.getWalletAnalyticsLoggerProvider(appComponent).get());
                }

                case 18:
                    // Takes no handle. It is built from the dispatcher, analytics, string
                    // resources and the router, the same four inputs in the same order as case 29.
                    return (T) new ContactUsViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getStringResourcesProvider(appComponent).get(),
                            ResultBusProvider.provide());

                case 19:
                    // getWelcomeState and getStoryRepository are passed as returned. The welcome
                    // state is also taken by cases 39, 49, 62, 73, 81, 89, 90 and 98.
                    return (T) new ContentViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getWelcomeState(appComponent),
                            AppComponent.getStringResourcesProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getStoryRepository(appComponent),
                            ResultBusProvider.provide(),
                            AppComponent.getOnboardingStepMapperProvider(appComponent).get(),
                            AppComponent.getDialogPlayer(appComponent));

                case 20:
                    // After the handle come the token helper, getProfileRepositoryHolder's result,
                    // analytics and the router.
                    return (T) new CreateAccountViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getTokenHelperProvider(appComponent).get(),
                            AppComponent.getProfileRepositoryHolder(appComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide());

                // The wallet storage is the app's router, read from ResultBusProvider on every get(),
                // as in cases 59 and 86. A view model built later therefore sees whatever object
                // the provider holds at that time, and it passes through checkNotNull before use.
                case 21: {
                    com.github.terrakok.cicerone.Router walletStorage = ResultBusProvider.provide();
                    dagger.internal.Preconditions.checkNotNull(walletStorage);
                    // LoadQuestsInBackgroundUseCase is new for each view model. It pairs a new
                    // NoOpQuestsAccessibility with getQuestsProvider's value. The dispatcher is
                    // fetched again for it instead of reusing the view model's own dispatcher
                    // argument.
                    return (T) new CreateWalletViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            walletStorage,
                            AppComponent.getWalletAnalyticsLoggerProvider(appComponent).get(),
                            new quest.business.LoadQuestsInBackgroundUseCase(AppComponent.getDispatcherProvider(appComponent).get(),
                                    new quest.business.NoOpQuestsAccessibility(), AppComponent.getQuestsProvider(appComponent).get()));
                }

                // This constructor also takes 29 positional arguments. The
                // QuantumUseCase, TaskRepositoryImpl, the restore holder, MediaPlayers and
                // ActivityLauncher are all new per view model. The grammar list use case
                // comes from this component's factory, so it is new as
                // well.
                case 22: {
                    Object companion = DialogueViewModel.Companion;
                    // Retrofit builds this WordSetApi proxy once for the case. The one object
                    // serves both the QuantumRepository inside the restore holder and the
                    // QuantumLocalDataSource inside the QuantumUseCase.
                    app.wordset.network.WordSetApi api = appComponent.getRetrofit().create(app.wordset.network.WordSetApi.class);
                    // PrepareDialogueUseCase nests a DialogueAudioFetcher, built over
                    // apiClientProvider's value, and a DialogueDiskCache on appComponent.context.
                    // Both are new for each view model.
                    return (T) new DialogueViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getStoryDialogUseCaseProvider(appComponent).get(),
                            AppComponent.getDialogueEventListenerProvider(appComponent).get(),
                            AppComponent.getDialogPlayer(appComponent),
                            createGrammarRepository(viewModelComponent),
                            new app.dialogue.analytics.PrepareDialogueUseCase(new app.dialogue.cache.DialogueAudioFetcher(
                                    appComponent.apiClientProvider.get(), new app.dialogue.cache.DialogueDiskCache(appComponent.context))),
                            new ActivityLauncher(appComponent.activityProvider.get()),
                            AppComponent.getRecognizeActionProvider(appComponent).get(),
                            new sound.MediaPlayers(appComponent.context, AppComponent.getMusicSettings(appComponent)),
                            AppComponent.getDialogueMapperProvider(appComponent).get(),
                            AppComponent.getProfileRepositoryImpl(appComponent),
                            AppComponent.getPhraseInfoProviderProvider(appComponent).get(),
                            AppComponent.getPhraseResolverProvider(appComponent).get(),
                            new restore.RestoreRepositoryHolder(new restore.domain.RestoreRepository(new restore.data.QuantumRepository(api))),
                            new app.quantum.QuantumUseCase(appComponent.createNetworkBridge(),
                                    new quantumstore.QuantumRepositoryImpl(new quantumstore.QuantumLocalDataSource(api))),
                            new app.achievement.data.TaskRepositoryImpl(appComponent.taskSourceProvider.get()),
                            AppComponent.getTranslateUseCase(appComponent),
                            AppComponent.getPurchaseVisibilityCheckerProvider(appComponent).get(),
                            AppComponent.getLessonTimerUseCase(appComponent),
                            AppComponent.getChannelFlowHolderProvider(appComponent).get(),
                            AppComponent.getDialogueProgressProvider(appComponent).get(),
                            new app.quest.result.BrilaZoResultMapper(appComponent.completedQuestConverterProvider.get()),
                            AppComponent.getMainEventBusProvider(appComponent).get(),
                            AppComponent.getHeartsRepositoryProvider(appComponent).get(),
                            AppComponent.getQuestsProvider(appComponent).get(),
                            AppComponent.getQuestEventsProvider(appComponent).get(),
                            AppComponent.getScreenshotRepositoryProvider(appComponent).get());
                }

                // AnalyticsTracker is built with new around analyticsTracker.get(), as in case 34, so
                // each view model has its own.
                case 23:
                    // getContractRepository's result is passed as returned. The arguments follow
                    // this constructor's dispatcher-first order, with the router last.
                    return (T) new EnterCodeViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getContractRepository(appComponent),
                            new app.analytics.impl2.AnalyticsTracker(appComponent.analyticsTracker.get()),
                            ResultBusProvider.provide());

                case 24:
                    // The passcode storage provider used here also serves case 59.
                    return (T) new EnterPasscodeViewModel(
                            getSavedStateHandle(viewModelComponent),
                            ResultBusProvider.provide(),
                            AppComponent.getPasscodeStorageProvider(appComponent).get());

                case 25:
                    // Takes only the handle and string resources, with no router.
                    return (T) new ErrorContractViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getStringResourcesProvider(appComponent).get());

                case 26:
                    // getExitActionProvider also serves cases 11, 43 and 72.
                    return (T) new ExitViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getExitActionProvider(appComponent).get(),
                            ResultBusProvider.provide());

                case 27:
                    // ExerciseAnalytics is new for each view model, wrapping
                    // analyticsTracker.get(). Case 30 builds two of these in the same way.
                    return (T) new SolroVelViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            new ExerciseAnalytics(appComponent.analyticsTracker.get()),
                            AppComponent.getProfileRepositoryImpl(appComponent));

                case 28:
                    // getGrammarPlayer's result is passed as returned; case 30 takes the same
                    // getter.
                    return (T) new SelteTraViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getGrammarPlayer(appComponent),
                            ResultBusProvider.provide());

                case 29:
                    // Same four inputs as case 18, in the same order.
                    return (T) new FaqViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getStringResourcesProvider(appComponent).get(),
                            ResultBusProvider.provide());

                // The grammar game gets the two-repository interactor from createGrammarUseCase.
                // It also gets a new RemoteRepositoryHolder, a new TaskRepositoryImpl and a
                // new SolroVelWaiter.
                case 30:
                    // Two separate ExerciseAnalytics objects are built, in the eighth and tenth
                    // positions, with getAnalyticsProvider's value between them. Swapping
                    // positions around them would still compile, so count carefully when editing.
                    return (T) new GrammarGameViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            createGrammarUseCase(viewModelComponent),
                            ResultBusProvider.provide(),
                            AppComponent.getGrammarPlayer(appComponent),
                            AppComponent.getChannelFlowHolderProvider(appComponent).get(),
                            AppComponent.getMainEventBusProvider(appComponent).get(),
                            new ExerciseAnalytics(appComponent.analyticsTracker.get()),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            new ExerciseAnalytics(appComponent.analyticsTracker.get()),
                            AppComponent.getProfileRepositoryImpl(appComponent),
                            new app.achievement.data.TaskRepositoryImpl(appComponent.taskSourceProvider.get()),
                            createRemoteRepositoryHolder(viewModelComponent),
                            new app.grammar.explain.SolroVelWaiter(),
                            AppComponent.getQuestEventsProvider(appComponent).get(),
                            AppComponent.getQuestConverterProvider(appComponent).get(),
                            AppComponent.getQuestsProvider(appComponent).get(),
                            AppComponent.getTranslateUseCase(appComponent),
                            AppComponent.getPurchaseVisibilityCheckerProvider(appComponent).get(),
                            AppComponent.getMusicSettings(appComponent),
                            AppComponent.getTimeSourceProvider(appComponent).get(),
                            AppComponent.getScreenshotRepositoryProvider(appComponent).get());

                // The remote-config adapter is new per view model but wraps the app's one
                // remote repository, as the grammar game's holder in case 30 does.
                case 31:
                    // ContentUseCaseImpl is built with no arguments. The grammar list use case
                    // comes from createGrammarRepository and is new for this view model.
                    return (T) new GrammarListViewModel(
                            getSavedStateHandle(viewModelComponent),
                            new app.domain.remote.RemoteUseCaseAdapter(appComponent.remoteRepositoryProvider.get()),
                            createGrammarRepository(viewModelComponent),
                            AppComponent.getProfileUseCase(appComponent),
                            new content.ContentUseCaseImpl(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide());

                case 32:
                    // All three grammar arguments are new for this view model, and each reaches
                    // the grammar service through its own createGrammarService() call.
                    return (T) new GrammarMainViewModel(
                            getSavedStateHandle(viewModelComponent),
                            createGrammarRepository(viewModelComponent),
                            createGrammarProgressRepository(viewModelComponent),
                            new info.InfoFetcher(viewModelComponent.appComponent.createGrammarService()),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide());

                case 33:
                    // getGrammarRuleUseCase's result is passed as returned, followed by the
                    // profile interactor, analytics, the router and a new bug-report logger.
                    return (T) new GrammarRuleViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getGrammarRuleUseCase(appComponent),
                            AppComponent.getProfileRepositoryImpl(appComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            new bugreport.BugReportLoggerImpl(appComponent.analyticsTracker.get()));

                case 34:
                    // getReferralLinkUseCase's result is passed as returned. The clipboard comes
                    // from getClipboardProvider, as in case 83.
                    return (T) new InviteFriendViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getReferralLinkUseCase(appComponent),
                            AppComponent.getAmountFormatterProvider(appComponent).get(),
                            AppComponent.getStringResourcesProvider(appComponent).get(),
                            new app.analytics.impl2.AnalyticsTracker(appComponent.analyticsTracker.get()),
                            ResultBusProvider.provide(),
                            AppComponent.getClipboardProvider(appComponent).get());

                case 35:
                    // The learning, progress, sound and translation use cases come from
                    // AppComponent getters that are called without .get(). The speech player from
                    // createSessionHelperSpeech comes last.
                    return (T) new LearningWordsViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getLearningWordsUseCase(appComponent),
                            AppComponent.getProfileRepositoryImpl(appComponent),
                            AppComponent.getWordsProgressUseCase(appComponent),
                            AppComponent.getWordSoundUseCase(appComponent),
                            AppComponent.getWordTranslationUseCase(appComponent),
                            ResultBusProvider.provide(),
                            createSessionHelperSpeech(viewModelComponent));

                case 36:
                    // getLstarRepositoryProvider also serves case 65.
                    return (T) new LstarViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getLstarRepositoryProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide());

                // MainHostViewModel takes no dispatcher, grammar catalog or wallet analytics.
                case 37:
                    // getQuestUpdatesProvider also serves case 86, where it feeds the quest use
                    // cases.
                    return (T) new MainHostViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getMainHostRepositoryProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getDeepLinkHandlerProvider(appComponent).get(),
                            AppComponent.getQuestUpdatesProvider(appComponent).get(),
                            ResultBusProvider.provide());

                case 38:
                    // getAppConfigProvider also serves case 65. The main state and the main event
                    // bus come from their own providers.
                    return (T) new MainViewModel(
                            getSavedStateHandle(viewModelComponent),
                            ResultBusProvider.provide(),
                            AppComponent.getMainEventBusProvider(appComponent).get(),
                            AppComponent.getMainStateProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getAppConfigProvider(appComponent).get());

                case 39:
                    // Same shape as case 19, without the story repository.
                    return (T) new MotivationViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getWelcomeState(appComponent),
                            AppComponent.getStringResourcesProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getOnboardingStepMapperProvider(appComponent).get(),
                            AppComponent.getDialogPlayer(appComponent));

                // CydeLixAnalytics and BrilaZoResultMapper are built with new here; the quests and
                // quest events come from the same providers as in cases 22 and 52.
                case 40:
                    // getBrilaZoUseCase is called twice, to fill the fifth and sixth parameters.
                    // Each call returns whatever AppComponent builds, which may be two different
                    // objects.
                    return (T) new NewBrilaZoViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            new app.quest.result.BrilaZoResultMapper(appComponent.completedQuestConverterProvider.get()),
                            AppComponent.getProfileUseCase(appComponent),
                            AppComponent.getBrilaZoUseCase(appComponent),
                            AppComponent.getBrilaZoUseCase(appComponent),
                            new cydelix.CydeLixAnalytics(appComponent.analyticsTracker.get()),
                            AppComponent.getHeartsRepositoryProvider(appComponent).get(),
                            AppComponent.getMainEventBusProvider(appComponent).get(),
                            createSessionHelperSpeech(viewModelComponent),
                            ResultBusProvider.provide(),
                            AppComponent.getQuestsProvider(appComponent).get(),
                            AppComponent.getQuestEventsProvider(appComponent).get());

                case 41:
                    // getProfileRepositoryUseCase's result is passed as returned; cases 16, 51 and
                    // 65 use the same getter.
                    return (T) new NewLoginViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getProfileRepositoryUseCase(appComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getEventChannelsProvider(appComponent).get(),
                            AppComponent.getTokenHelperProvider(appComponent).get(),
                            ResultBusProvider.provide());

                case 42:
                    // getResetPasswordUseCase's result is passed as returned, followed by the
                    // hearts repository, strings, analytics, event channels and the router.
                    return (T) new NewResetPasswordViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getResetPasswordUseCase(appComponent),
                            AppComponent.getHeartsRepositoryProvider(appComponent).get(),
                            AppComponent.getStringResourcesProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getEventChannelsProvider(appComponent).get(),
                            ResultBusProvider.provide());

                case 43:
                    // Takes the same fraud gate as case 4, plus the exit action and the main event
                    // bus.
                    return (T) new NftBannedViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getExitActionProvider(appComponent).get(),
                            AppComponent.getMainEventBusProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getFraudGateProvider(appComponent).get());

                case 44:
                    // The energy and character repositories come from providers that cases 50 and
                    // 65 also use.
                    return (T) new NotEnoughEnergyViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getProfileRepositoryImpl(appComponent),
                            AppComponent.getEnergyRepositoryProvider(appComponent).get(),
                            AppComponent.getCharacterRepositoryProvider(appComponent).get(),
                            AppComponent.getPaywallFlowSourceProvider(appComponent).get());

                case 45:
                    // Built from the handle, event channels, the router and the dialog player.
                    return (T) new OtherAuthViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getEventChannelsProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getDialogPlayer(appComponent));

                case 46:
                    // The passcode checker also goes to case 59. The passcode repository and the
                    // two wallet analytics objects come from their own providers.
                    return (T) new ValtaRioViewModel(
                            getSavedStateHandle(viewModelComponent),
                            ResultBusProvider.provide(),
                            AppComponent.getPasscodeCheckerProvider(appComponent).get(),
                            AppComponent.getPasscodeRepositoryProvider(appComponent).get(),
                            AppComponent.getWalletAnalyticsLoggerProvider(appComponent).get(),
                            AppComponent.getWalletAnalyticsProvider(appComponent).get());

                // CharacterShop is created with new, so two instances of this view model never
                // share offer state through this argument.
                case 47: {
                    // The dispatcher is read into a local for the use cases built inside this
                    // block. The view model's own first argument calls getDispatcherProvider
                    // again.
                    dispatchers.DispatcherProvider dispatcherProvider = AppComponent.getDispatcherProvider(appComponent).get();
                    wallet3.WalletCoreApi walletCore = appComponent.walletCoreApiProvider.get();
                    wallet3.WalletDataSource solana = appComponent.walletDataSourceProvider.get();
                    app.wallet.solana.WalletApi marketApi = appComponent.cryptoRepositoryProvider.get();
                    // One filter object is shared by CharacterFilterUseCase and
                    // GetMarketViewConfigUseCase. Both therefore read through the same remote
                    // repository value and the same Moshi value fetched here.
                    market.filter.RemoteMarketFilterProvider filter = new market.filter.RemoteMarketFilterProvider(
                            appComponent.remoteRepositoryProvider.get(), appComponent.moshiProvider.get());
                    // activeWallet is a single object passed to the UI converter, to the purchase
                    // delegate and to the view model itself. solBalance and balance likewise reach
                    // both GetPurchaseCharacterInfoUseCase and the view model.
                    app.wallet5.WalletStateProvider activeWallet = new app.wallet5.WalletStateProvider(walletCore);
                    app.wallet4.SolBalanceInteractor solBalance = new app.wallet4.SolBalanceInteractor(solana, walletCore, dispatcherProvider);
                    app.wallet5.WalletBalanceRequest balance = new app.wallet5.WalletBalanceRequest(walletCore, solana);
                    // One AmountFormatter serves both the UI converter and the purchase-info use
                    // case.
                    formatting.AmountFormatter amountFormatter = new formatting.AmountFormatter();
                    // ResultBusProvider.provide() is called twice: once for PurchaseDelegate and
                    // once as the last argument. Each receives whatever the provider returns at
                    // that call.
                    return (T) new PaywallChooseCharacterViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            new app.character.purchase.GetListOfCharactersByRarityForBuyUseCase(marketApi, dispatcherProvider,
                                    new app.character.purchase.CharacterFilterUseCase(filter)),
                            new marketconfig.GetMarketViewConfigUseCase(dispatcherProvider, filter),
                            new app.market.convert.MarketCharacterUIConverter(amountFormatter, new app.market.convert.CharacterFormatter(),
                                    new exchangerate.CryptoRateSource(marketApi), activeWallet, new app.wallet5.WalletBalanceObserver(walletCore, solana)),
                            new app.shop.CharacterShop(),
                            new paywall.purchase.PurchaseDelegate(activeWallet,
                                    new app.character.purchase.GetPurchaseCharacterInfoUseCase(
                                            new app.character.purchase.GetBuyingEscrowTxFeesUseCase(marketApi, dispatcherProvider),
                                            solBalance, balance, amountFormatter),
                                    AppComponent.getCharacterPurchaseProvider(appComponent).get(),
                                    ResultBusProvider.provide()),
                            AppComponent.getWalletAnalyticsLoggerProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            activeWallet,
                            solBalance,
                            balance,
                            AppComponent.getTransactionRepositoryProvider(appComponent).get(),
                            ResultBusProvider.provide());
                }

                case 48:
                    // getDorbenoUseCase and getUserLanguageUseCase are passed as returned. The
                    // time source comes from the same provider that cases 8 and 30 use.
                    return (T) new DorbenoViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getDorbenoRepositoryProvider(appComponent).get(),
                            AppComponent.getDorbenoUseCase(appComponent),
                            AppComponent.getUserLanguageUseCase(appComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getTimeSourceProvider(appComponent).get());

                case 49:
                    // getUserPlanProvider also serves case 86.
                    return (T) new PlanViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getWelcomeState(appComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getUserPlanProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getDialogPlayer(appComponent));

                case 50: {
                    // Kept in a local so that the same interactor reaches both the view model and
                    // DefaultBooleanProvider.
                    profile.ProfileInteractorImpl profileInteractor = AppComponent.getProfileRepositoryImpl(appComponent);
                    // The ProfileListUseCase inside the boolean provider is new here. It takes
                    // profileRepositoryProvider's value and its own dispatcher lookup.
                    return (T) new IxteNexViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            profileInteractor,
                            AppComponent.getPaywallFlowSourceProvider(appComponent).get(),
                            AppComponent.getCharacterRepositoryProvider(appComponent).get(),
                            AppComponent.getEnergyRepositoryProvider(appComponent).get(),
                            AppComponent.getCharacterLevelProvider(appComponent).get(),
                            AppComponent.getWalletAnalyticsLoggerProvider(appComponent).get(),
                            new profile2.DefaultBooleanProvider(AppComponent.getDispatcherProvider(appComponent).get(), profileInteractor,
                                    new profile.usecase.ProfileListUseCase(appComponent.profileRepositoryProvider.get(),
                                            AppComponent.getDispatcherProvider(appComponent).get())),
                            AppComponent.getCharacterStatsProvider(appComponent).get(),
                            AppComponent.getCharacterSkinsProvider(appComponent).get());
                }

                case 51:
                    return (T) new ProfileListViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getTokenHelperProvider(appComponent).get(),
                            AppComponent.getProfileUseCase(appComponent),
                            AppComponent.getUserSettingsProvider(appComponent).get(),
                            AppComponent.getProfileRepositoryUseCase(appComponent),
                            AppComponent.getProfileRepositoryImpl(appComponent),
                            AppComponent.getProfileLevelUseCase(appComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getProfileAvatarUseCase(appComponent),
                            AppComponent.getProfileNameUseCase(appComponent),
                            ResultBusProvider.provide());

                case 52: {
                    // The dispatcher, strings and profileUseCase are kept in locals because each
                    // feeds the view model and also one or more nested objects, such as
                    // ProfileEnergyTimer and CompleteQuestUseCase.
                    dispatchers.DispatcherProvider dispatcherProvider = AppComponent.getDispatcherProvider(appComponent).get();
                    app.platform.StringResources strings = AppComponent.getStringResourcesProvider(appComponent).get();
                    profile2.ProfileUseCase profileUseCase = AppComponent.getProfileUseCase(appComponent);
                    // This case builds its own ProfileInteractorImpl over
                    // profileRepositoryProvider's value, where case 50 uses
                    // getProfileRepositoryImpl. The one object goes to the view model, to
                    // DefaultBooleanProvider and to GetClaimAvailabilityUseCase.
                    profile.ProfileInteractorImpl profileInteractor = new profile.ProfileInteractorImpl(appComponent.profileRepositoryProvider.get());
                    app.wallet5.WalletStateProvider activeWallet = new app.wallet5.WalletStateProvider(appComponent.walletCoreApiProvider.get());
                    // One formatter instance reaches StateFactoryImpl, the view model,
                    // QuestRewardMapperImpl and StatisticMapperImpl.
                    formatting.AmountFormatter amountFormatter = new formatting.AmountFormatter();
                    // inGameBalance is shared by the view model and NotEnoughBalanceChecker.
                    settings.StateProviderImpl inGameBalance = new settings.StateProviderImpl(appComponent.profileRepositoryProvider.get());
                    // getQuests is built over questServiceProvider's value. It is passed to the
                    // view model directly and also into CompleteQuestUseCase.
                    quest.business.GetQuestsUseCase getQuests = new quest.business.GetQuestsUseCase(appComponent.questServiceProvider.get(), dispatcherProvider);
                    // String resources are fetched twice. The local strings feed the key formatter
                    // and the statistic mapper, and a second getStringResourcesProvider call fills
                    // the view model's own strings argument.
                    return (T) new ProfileViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            profileUseCase,
                            profileInteractor,
                            ResultBusProvider.provide(),
                            AppComponent.getFraudGateProvider(appComponent).get(),
                            activeWallet,
                            AppComponent.getCryptoCurrencyProvider(appComponent).get(),
                            AppComponent.getWalletConnectionProvider(appComponent).get(),
                            AppComponent.getWalletBalanceProvider(appComponent).get(),
                            AppComponent.getNftMarketProvider(appComponent).get(),
                            AppComponent.getNftListingProvider(appComponent).get(),
                            new statistic.StateFactoryImpl(new app.keys.ShortKeyFormatter(new app.wallet.solana.TransactionSigner(), strings), amountFormatter),
                            AppComponent.getTransactionRepositoryProvider(appComponent).get(),
                            inGameBalance,
                            AppComponent.getCharacterRepositoryProvider(appComponent).get(),
                            amountFormatter,
                            new profile.energy.ProfileEnergyTimer(dispatcherProvider, profileUseCase),
                            AppComponent.getQuestEventsProvider(appComponent).get(),
                            getQuests,
                            new quest.reward.mapping.QuestRewardMapperImpl(amountFormatter),
                            AppComponent.getBannerRepositoryProvider(appComponent).get(),
                            AppComponent.getStringResourcesProvider(appComponent).get(),
                            AppComponent.getNotificationsProvider(appComponent).get(),
                            AppComponent.getCharacterStatsProvider(appComponent).get(),
                            new profile2.DefaultBooleanProvider(dispatcherProvider, profileInteractor,
                                    new profile.usecase.ProfileListUseCase(appComponent.profileRepositoryProvider.get(), dispatcherProvider)),
                            AppComponent.getStoryProgressProvider(appComponent).get(),
                            new statistic.StatisticMapperImpl(amountFormatter, strings),
                            new app.claim.GetClaimAvailabilityUseCase(activeWallet, profileInteractor,
                                    new app.wallet4.WalletBackupPromptInteractor(dispatcherProvider, appComponent.walletCoreApiProvider.get()),
                                    new app.wallet5.NotEnoughBalanceChecker(inGameBalance)),
                            new quest.business.CompleteSocialQuestUseCase(dispatcherProvider,
                                    new quest.business.CompleteQuestUseCase(dispatcherProvider, appComponent.questServiceProvider.get(), getQuests, profileUseCase)),
                            AppComponent.getPaywallFlowSourceProvider(appComponent).get(),
                            AppComponent.getSubscriptionRepositoryProvider(appComponent).get(),
                            AppComponent.getTransactionStatusProvider(appComponent).get(),
                            AppComponent.getCharacterSkinsProvider(appComponent).get());
                }

                case 53: {
                    // Same locals as case 47, without the SOL balance interactor. The two blocks
                    // are separate, so the purchase screen and the paywall screen never share
                    // these objects.
                    dispatchers.DispatcherProvider dispatcherProvider = AppComponent.getDispatcherProvider(appComponent).get();
                    wallet3.WalletCoreApi walletCore = appComponent.walletCoreApiProvider.get();
                    wallet3.WalletDataSource solana = appComponent.walletDataSourceProvider.get();
                    app.wallet.solana.WalletApi marketApi = appComponent.cryptoRepositoryProvider.get();
                    market.filter.RemoteMarketFilterProvider filter = new market.filter.RemoteMarketFilterProvider(
                            appComponent.remoteRepositoryProvider.get(), appComponent.moshiProvider.get());
                    app.wallet5.WalletStateProvider activeWallet = new app.wallet5.WalletStateProvider(walletCore);
                    app.wallet5.WalletBalanceRequest balance = new app.wallet5.WalletBalanceRequest(walletCore, solana);
                    formatting.AmountFormatter amountFormatter = new formatting.AmountFormatter();
                    // balance is passed twice, filling two adjacent parameters. The market config
                    // use case comes last and shares its filter with CharacterFilterUseCase.
                    return (T) new PurchaseCharacterViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            activeWallet,
                            new app.character.purchase.GetListOfCharactersByRarityForBuyUseCase(marketApi, dispatcherProvider,
                                    new app.character.purchase.CharacterFilterUseCase(filter)),
                            new app.market.convert.MarketCharacterUIConverter(amountFormatter, new app.market.convert.CharacterFormatter(),
                                    new exchangerate.CryptoRateSource(marketApi), activeWallet, new app.wallet5.WalletBalanceObserver(walletCore, solana)),
                            balance,
                            balance,
                            AppComponent.getCharacterPriceProvider(appComponent).get(),
                            AppComponent.getWalletBalanceProvider(appComponent).get(),
                            amountFormatter,
                            AppComponent.getCharacterPurchaseProvider(appComponent).get(),
                            AppComponent.getTransactionRepositoryProvider(appComponent).get(),
                            AppComponent.getWalletAnalyticsLoggerProvider(appComponent).get(),
                            new marketconfig.GetMarketViewConfigUseCase(dispatcherProvider, filter));
                }

                case 54:
                    // Every PvP collaborator built by this component's helpers is new for each
                    // view model: the stand-store handler, the messenger, the ranking builder and
                    // the sound player. Here PvpAnalyticsInteractor takes getProfileRepositoryImpl
                    // in its middle slot, where case 16 passes createNetworkBridge().
                    return (T) new PvpGameViewModel(
                            getSavedStateHandle(viewModelComponent),
                            createPvpGameUseCase(viewModelComponent),
                            createFindOpponentUseCase(viewModelComponent),
                            createPvpSocketClient(viewModelComponent),
                            new pvp.analytics.PvpAnalyticsInteractor(
                                    viewModelComponent.appComponent.dispatcherProviderField.get(),
                                    AppComponent.getProfileRepositoryImpl(appComponent),
                                    AppComponent.getAnalyticsProvider(appComponent).get()),
                            ResultBusProvider.provide(),
                            AppComponent.getTokenHelperProvider(appComponent).get(),
                            createPvpSoundPlayer(viewModelComponent),
                            AppComponent.getQuestsProvider(appComponent).get(),
                            AppComponent.getQuestConverterProvider(appComponent).get());

                case 55:
                    // The dispatcher comes first and the handle second, as in case 0. The quest
                    // reward provider also serves cases 56, 57 and 65.
                    return (T) new QuestCompletedViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            getSavedStateHandle(viewModelComponent),
                            ResultBusProvider.provide(),
                            AppComponent.getAmountFormatterProvider(appComponent).get(),
                            AppComponent.getQuestsProvider(appComponent).get(),
                            AppComponent.getQuestRewardProvider(appComponent).get(),
                            createSessionHelperSpeech(viewModelComponent));

                case 56:
                    // InfoFetcher is new here, as in cases 16 and 32, and each one calls
                    // createGrammarService().
                    return (T) new QuestDialogViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getQuestDialogProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getQuestRewardProvider(appComponent).get(),
                            AppComponent.getNotificationsProvider(appComponent).get(),
                            AppComponent.getPaywallFlowSourceProvider(appComponent).get(),
                            new info.InfoFetcher(viewModelComponent.appComponent.createGrammarService()));

                case 57:
                    // Takes no handle. It is built from quest state, the profile interactor, quest
                    // rewards and quests.
                    return (T) new QuestListViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getQuestStateProvider(appComponent).get(),
                            AppComponent.getProfileRepositoryImpl(appComponent),
                            AppComponent.getQuestRewardProvider(appComponent).get(),
                            AppComponent.getQuestsProvider(appComponent).get());

                case 58:
                    // Built from the handle, analytics and the router.
                    return (T) new ReadyScholarshipViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide());

                case 59: {
                    // The handle is read into a local first. The passcode storage and checker come
                    // from the providers that cases 24 and 46 also use.
                    SavedStateHandle savedStateHandle = getSavedStateHandle(viewModelComponent);
                    dispatchers.DispatcherProvider dispatcher = AppComponent.getDispatcherProvider(appComponent).get();
                    return (T) new ResetPasscodeViewModel(
                            savedStateHandle,
                            AppComponent.getDispatcherProvider(appComponent).get() == dispatcher
                                    ? AppComponent.getDispatcherProvider(appComponent).get()
                                    : dispatcher,
                            ResultBusProvider.provide(),
                            AppComponent.getPasscodeStorageProvider(appComponent).get(),
                            AppComponent.getPasscodeCheckerProvider(appComponent).get());
                }

                // The restore repository is new per view model, over the word-set API.
                case 60:
                    // The WordSetApi proxy is created for this view model alone, unlike cases 22
                    // and 95, where one proxy feeds two repositories.
                    return (T) new RestoreHeartsViewModel(
                            getSavedStateHandle(viewModelComponent),
                            new restore.domain.RestoreRepository(new restore.data.QuantumRepository(
                                    appComponent.getRetrofit().create(app.wordset.network.WordSetApi.class))),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getHeartsRepositoryProvider(appComponent).get());

                case 61:
                    // Takes only the handle.
                    return (T) new RestoreViewModel(getSavedStateHandle(viewModelComponent));

                case 62:
                    // Takes no handle. The welcome state and the profile use case arrive with
                    // strings, analytics and the router.
                    return (T) new ResultTestViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getProfileUseCase(appComponent),
                            AppComponent.getStringResourcesProvider(appComponent).get(),
                            AppComponent.getWelcomeState(appComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide());

                case 63:
                    // Built from only a dispatcher, the router and analytics.
                    return (T) new GarmeRioViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getAnalyticsProvider(appComponent).get());

                case 64:
                    // This is the grammar.reward RewardViewModel, imported by its simple name. It
                    // receives no router.
                    return (T) new RewardViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getProfileRepositoryImpl(appComponent));

                case 65: {
                    // The review checker is held in a local so that the launcher and the view
                    // model share one instance over remoteRepositoryProvider's value.
                    review.check.RemoteReviewChecker reviewChecker = new review.check.RemoteReviewChecker(appComponent.remoteRepositoryProvider.get());
                    // ReviewRequester gets activityProvider's value when this view model is built.
                    // It therefore holds whatever activity that provider returns at that moment.
                    return (T) new com.example.englishapp.feature.reward.view.RewardViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getRewardUseCase(appComponent),
                            AppComponent.getLstarRepositoryProvider(appComponent).get(),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getEnergyRepositoryProvider(appComponent).get(),
                            AppComponent.getCharacterRepositoryProvider(appComponent).get(),
                            AppComponent.getProfileRepositoryImpl(appComponent),
                            AppComponent.getProfileRepositoryUseCase(appComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getRewardAnimationUseCase(appComponent),
                            createSessionHelperSpeech(viewModelComponent),
                            ResultBusProvider.provide(),
                            AppComponent.getQuestRewardProvider(appComponent).get(),
                            AppComponent.getWalletStatusProvider(appComponent).get(),
                            AppComponent.getPaywallFlowSourceProvider(appComponent).get(),
                            new review.ReviewFlowLauncher(reviewChecker, new review2.ReviewRequester(appComponent.activityProvider.get(),
                                    AppComponent.getAnalyticsProvider(appComponent).get())),
                            reviewChecker,
                            AppComponent.getAppConfigProvider(appComponent).get());
                }

                case 66:
                    // getLevelRepositoryProvider also serves cases 70, 97 and 98.
                    return (T) new RuleViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getLevelRepositoryProvider(appComponent).get());

                case 67:
                    // Built from the handle, the crypto currency provider, the amount formatter
                    // and the router.
                    return (T) new ZalraLixCurrencyViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getCryptoCurrencyProvider(appComponent).get(),
                            AppComponent.getAmountFormatterProvider(appComponent).get(),
                            ResultBusProvider.provide());

                // One scholarship repository is shared by the select, apply and save use cases.
                case 68: {
                    // This block builds the same kind of SelectScholarshipUseCase that
                    // createSelectScholarshipUseCase builds, but over this local repository, so
                    // that all three use cases hold one object. Calling that helper instead would
                    // give the select use case a separate repository object.
                    app.prefs.PrefsRepository scholarships = viewModelComponent.createScholarshipRepository();
                    return (T) new SelectScholarshipViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            new scholarship2.SelectScholarshipUseCase(new app.analytics.impl.AnalyticsTrackerImpl(scholarships),
                                    new repository.WrappedRepository(scholarships)),
                            new selecting.ScholarshipSelector(scholarships),
                            new saving.ScholarshipSaveUseCase(scholarships),
                            createScholarshipEventsUseCase(viewModelComponent),
                            AppComponent.getHeartsRepositoryProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getTokenHelperProvider(appComponent).get(),
                            AppComponent.getUserSettingsProvider(appComponent).get(),
                            ResultBusProvider.provide());
                }

                case 69:
                    // The language repository is new for each view model and has its own Retrofit
                    // proxy.
                    return (T) new SettingsLanguageViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getUserLanguageUseCase(appComponent),
                            AppComponent.getProfileUseCase(appComponent),
                            createLanguageRepository(viewModelComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide());

                case 70:
                    // Built from the handle, the level repository and the router.
                    return (T) new SettingsLevelViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getLevelRepositoryProvider(appComponent).get(),
                            ResultBusProvider.provide());

                case 71:
                    // getMusicSettings' result is passed as returned, with the handle and the
                    // router.
                    return (T) new SettingsMusicViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getMusicSettings(appComponent),
                            ResultBusProvider.provide());

                case 72:
                    // Twelve arguments and no handle. The notification settings and the two
                    // app-language providers appear in no other case.
                    return (T) new SettingsViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getProfileUseCase(appComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getExitActionProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getStringResourcesProvider(appComponent).get(),
                            AppComponent.getStateLoaderProvider(appComponent).get(),
                            AppComponent.getSubscriptionRepositoryProvider(appComponent).get(),
                            AppComponent.getUserLevelProvider(appComponent).get(),
                            AppComponent.getNotificationSettingsProvider(appComponent).get(),
                            AppComponent.getAppLanguageProvider(appComponent).get(),
                            AppComponent.getAppLanguageStoreProvider(appComponent).get());

                case 73:
                    // Built from the handle, analytics, the welcome state, the router and the
                    // dialog player.
                    return (T) new SkipTrainingViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getWelcomeState(appComponent),
                            ResultBusProvider.provide(),
                            AppComponent.getDialogPlayer(appComponent));

                case 74:
                    // Same inputs as case 12.
                    return (T) new SpeakNowViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getOnboardingStepMapperProvider(appComponent).get(),
                            AppComponent.getDialogPlayer(appComponent));

                case 75:
                    // The splash screen needs only the handle, the profile interactor and the
                    // router.
                    return (T) new SplashViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getProfileRepositoryImpl(appComponent),
                            ResultBusProvider.provide());

                case 76:
                    // getChatBotAccessibility's result is passed as returned. There is no handle.
                    return (T) new StoryMapViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getStorySoundProvider(appComponent).get(),
                            AppComponent.getProfileUseCase(appComponent),
                            AppComponent.getStoryMapRepositoryProvider(appComponent).get(),
                            AppComponent.getDialogueEventListenerProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getStoryLocationProvider(appComponent).get(),
                            AppComponent.getChatBotAccessibility(appComponent));

                case 77:
                    // The dispatcher comes before the handle. The billing providers and the
                    // subscription offers come from AppComponent.
                    return (T) new SubscriptionViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getBillingProductsProvider(appComponent).get(),
                            AppComponent.getBillingClientProvider(appComponent).get(),
                            AppComponent.getBillingPurchaseProvider(appComponent).get(),
                            AppComponent.getBillingHistoryProvider(appComponent).get(),
                            AppComponent.getProfileRepositoryImpl(appComponent),
                            AppComponent.getBillingEventsProvider(appComponent).get(),
                            AppComponent.getSubscriptionOffersProvider(appComponent).get(),
                            AppComponent.getStringResourcesProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getSubscriptionAnalyticsProvider(appComponent).get());

                case 78:
                    // Takes no handle; it receives eleven AppComponent values and the router.
                    // getAlneLioProvider is used by no other case.
                    return (T) new SwapTransactionViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getCryptoCurrencyProvider(appComponent).get(),
                            AppComponent.getAmountFormatterProvider(appComponent).get(),
                            AppComponent.getNumberValidatorProvider(appComponent).get(),
                            AppComponent.getStringResourcesProvider(appComponent).get(),
                            AppComponent.getSwapQuoteProvider(appComponent).get(),
                            AppComponent.getSwapExecutorProvider(appComponent).get(),
                            AppComponent.getWalletBalanceProvider(appComponent).get(),
                            AppComponent.getWalletAnalyticsLoggerProvider(appComponent).get(),
                            AppComponent.getAlneLioProvider(appComponent).get());

                case 79:
                    return (T) new TerminateContractViewModel(
                            getSavedStateHandle(viewModelComponent),
                            createTerminateContractUseCase(viewModelComponent));

                case 80: {
                    Object companion = TopUpWalletViewModel.Companion;
                    // getWalletKeyProvider also serves case 87.
                    return (T) new TopUpWalletViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getStateLoaderProvider(appComponent).get(),
                            AppComponent.getWalletKeyProvider(appComponent).get(),
                            AppComponent.getTopUpRepositoryProvider(appComponent).get(),
                            AppComponent.getNumberValidatorProvider(appComponent).get(),
                            AppComponent.getWalletAnalyticsLoggerProvider(appComponent).get(),
                            AppComponent.getAmountFormatterProvider(appComponent).get(),
                            ResultBusProvider.provide());
                }

                case 81: {
                    // One repository.QuantumRepositoryImpl, built over a new WordSetApi proxy, is
                    // shared by WordUploader and WordApiHolderC. It is a different class from the
                    // quantumstore.QuantumRepositoryImpl used in cases 22 and 95.
                    repository.QuantumRepositoryImpl words = new repository.QuantumRepositoryImpl(
                            appComponent.getRetrofit().create(app.wordset.network.WordSetApi.class));
                    return (T) new TrainingWordInWelcomeViewModel(
                            getSavedStateHandle(viewModelComponent),
                            new welnorex.WordUploader(words),
                            new welnorex.WordApiHolderC(words),
                            AppComponent.getWelcomeState(appComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            createSessionHelperSpeech(viewModelComponent),
                            AppComponent.getOnboardingStepMapperProvider(appComponent).get());
                }

                case 82:
                    // The transaction repository and the transaction status provider are also used
                    // by case 52.
                    return (T) new TransactionProgressViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getTransactionRepositoryProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getStringResourcesProvider(appComponent).get(),
                            AppComponent.getStringValidatorProvider(appComponent).get(),
                            AppComponent.getHeartsRepositoryProvider(appComponent).get(),
                            AppComponent.getTransactionStatusProvider(appComponent).get());

                case 83: {
                    // The key parser is built once. It goes to RecentWalletAddressesImpl and is
                    // also passed as one of the view model's own arguments.
                    crypto.key.DefaultPublicKeyParser keyParser = new crypto.key.DefaultPublicKeyParser(new app.wallet.solana.TransactionSigner());
                    // RecentWalletAddressesStore is new for each view model and is built on
                    // appComponent.context.
                    return (T) new TransferTransactionViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getClipboardProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            new app.wallet.transfer.RecentWalletAddressesImpl(keyParser, new app.wallet.addresses.WalletAddressesRepositoryImpl(
                                    new app.wallet.addresses.RecentWalletAddressesStore(appComponent.context))),
                            AppComponent.getStringValidatorProvider(appComponent).get(),
                            AppComponent.getRecentAddressesProvider(appComponent).get(),
                            AppComponent.getCryptoCurrencyProvider(appComponent).get(),
                            AppComponent.getAmountFormatterProvider(appComponent).get(),
                            AppComponent.getNumberValidatorProvider(appComponent).get(),
                            keyParser,
                            AppComponent.getWalletAnalyticsLoggerProvider(appComponent).get());
                }

                case 84:
                    // Built from the handle, the main event bus, analytics and the fraud gate.
                    // There is no router.
                    return (T) new UserBannedViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getMainEventBusProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getFraudGateProvider(appComponent).get());

                case 85:
                    // The router comes first and the dispatcher last in this constructor.
                    return (T) new WalletActionsViewModel(
                            ResultBusProvider.provide(),
                            AppComponent.getWalletActionsProvider(appComponent).get(),
                            AppComponent.getWalletAnalyticsLoggerProvider(appComponent).get(),
                            AppComponent.getWalletAnalyticsProvider(appComponent).get(),
                            AppComponent.getDispatcherProvider(appComponent).get());

                case 86: {
                    SavedStateHandle savedStateHandle = getSavedStateHandle(viewModelComponent);
                    com.github.terrakok.cicerone.Router walletStorage = ResultBusProvider.provide();
                    dagger.internal.Preconditions.checkNotNull(walletStorage);
                    // getQuests is shared by CompleteQuestUseCase and
                    // CheckQuestIsNotCompletedUseCase. Unlike case 52, it is built over
                    // getQuestUpdatesProvider's value.
                    quest.business.GetQuestsUseCase getQuests = new quest.business.GetQuestsUseCase(
                            AppComponent.getQuestUpdatesProvider(appComponent).get(), AppComponent.getDispatcherProvider(appComponent).get());
                    return (T) new WalletResultViewModel(
                            savedStateHandle,
                            walletStorage,
                            AppComponent.getStateLoaderProvider(appComponent).get(),
                            AppComponent.getStringValidatorProvider(appComponent).get(),
                            AppComponent.getWalletResultUseCase(appComponent),
                            new quest.business.CompleteQuestUseCase(AppComponent.getDispatcherProvider(appComponent).get(),
                                    AppComponent.getQuestUpdatesProvider(appComponent).get(), getQuests, AppComponent.getProfileUseCase(appComponent)),
                            new quest.business.CheckQuestIsNotCompletedUseCase(getQuests),
                            AppComponent.getQuestEventsProvider(appComponent).get(),
                            AppComponent.getUserPlanProvider(appComponent).get());
                }

                case 87: {
                    // The build order matches case 17: the sign-in wrapper first, then the
                    // delegate over it, then the backup repository over it. BackupPhraseSource,
                    // BackupKeyRepository and DateFormats share that one backup repository, and
                    // AccountAccessChecker shares the wrapper.
                    googlesignin.GoogleSignInWrapper signIn = new googlesignin.DefaultGoogleSignInWrapper(appComponent.context);
                    auth.GoogleAuthService googleDelegate = new auth.GoogleAuthService(appComponent.activityProvider.get(),
                            AppComponent.getStringResourcesProvider(appComponent).get(), signIn);
                    app.wallet.backup.WalletBackupRepository backup = AppComponent.createWalletBackupRepository(appComponent, signIn);
                    return (T) new WalletSecretKeyViewModel(
                            getSavedStateHandle(viewModelComponent),
                            ResultBusProvider.provide(),
                            AppComponent.getSecretPhraseProvider(appComponent).get(),
                            AppComponent.getWalletKeyProvider(appComponent).get(),
                            new app.wallet5.AccountAccessChecker(signIn),
                            new app.wallet5.BackupPhraseSource(backup),
                            new app.wallet5.BackupKeyRepository(backup),
                            new app.wallet5.DateFormats(backup),
                            new app.wallet5.GoogleLogoutStep(googleDelegate),
                            googleDelegate,
                            AppComponent.getWalletAnalyticsLoggerProvider(appComponent).get(),
                            AppComponent.getWalletAnalyticsProvider(appComponent).get());
                }

                case 88:
                    // Takes only the router.
                    return (T) new WalletSettingsViewModel(ResultBusProvider.provide());

                case 89:
                    // Same inputs as case 74, plus the dispatcher and the welcome state.
                    return (T) new WelcomeFoundViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getOnboardingStepMapperProvider(appComponent).get(),
                            AppComponent.getWelcomeState(appComponent),
                            AppComponent.getDialogPlayer(appComponent));

                case 90:
                    // A new DispatcherFactory is passed where other cases pass
                    // getDispatcherProvider's value. The billing client provider also serves case
                    // 77.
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

                case 91:
                    return (T) new WelcomeScholarshipViewModel(
                            getSavedStateHandle(viewModelComponent),
                            createScholarshipStatusUseCase(viewModelComponent));

                case 92:
                    // Built from the handle, strings, the word group use case, the profile use
                    // case, analytics and the router.
                    return (T) new WordGroupViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getStringResourcesProvider(appComponent).get(),
                            AppComponent.getWordGroupUseCase(appComponent),
                            AppComponent.getProfileUseCase(appComponent),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide());

                case 93: {
                    // The speech player is kept in a local so that WordSetSpeech wraps the same
                    // instance the view model receives directly.
                    app.audio2.SpeechPlayer speech = createSessionHelperSpeech(viewModelComponent);
                    return (T) new WordsInWordSetViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getProfileUseCase(appComponent),
                            new welnorex.WordApiHolder(new repository.QuantumRepositoryImpl(
                                    appComponent.getRetrofit().create(app.wordset.network.WordSetApi.class))),
                            new cydelix.CydeLixAnalytics(AppComponent.getAnalyticsProvider(appComponent).get()),
                            new speech.WordSetSpeech(speech),
                            speech,
                            ResultBusProvider.provide(),
                            AppComponent.getProfileRepositoryImpl(appComponent),
                            AppComponent.getPurchaseVisibilityCheckerProvider(appComponent).get());
                }

                // This is the CydeLixViewModel imported from feature.words.training; it
                // needs only the handle and a dispatcher.
                case 94:
                    return (T) new CydeLixViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get());

                // Written fully qualified because the simple name CydeLixViewModel already
                // refers to the feature.words.training class imported above.
                case 95: {
                    // One proxy feeds both QuantumLocalDataSource and the restore
                    // QuantumRepository.
                    app.wordset.network.WordSetApi api =
                            appComponent.getRetrofit().create(app.wordset.network.WordSetApi.class);
                    // Here TaskRepositoryImpl wraps a new TaskDataSource over
                    // preferencesProvider's value, whereas cases 22 and 30 pass
                    // taskSourceProvider's value. QuantumUseCase takes getProfileRepositoryImpl
                    // where case 22 passes createNetworkBridge().
                    return (T) new com.example.englishapp.feature.wordset.training.view.CydeLixViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            new app.quantum.QuantumUseCase(AppComponent.getProfileRepositoryImpl(appComponent),
                                    new quantumstore.QuantumRepositoryImpl(new quantumstore.QuantumLocalDataSource(api))),
                            new cydelix.CydeLixAnalytics(AppComponent.getAnalyticsProvider(appComponent).get()),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            createSessionHelperSpeech(viewModelComponent),
                            new app.achievement.data.TaskRepositoryImpl(new app.achievement.data.TaskDataSource(appComponent.preferencesProvider.get())),
                            new restore.domain.RestoreRepository(new restore.data.QuantumRepository(api)),
                            AppComponent.getLessonTimerUseCase(appComponent),
                            AppComponent.getChannelFlowHolderProvider(appComponent).get(),
                            AppComponent.getProfileRepositoryImpl(appComponent));
                }

                case 96:
                    // Same support and screenshot providers as case 5.
                    return (T) new WriteMessageViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            AppComponent.getSupportUseCaseProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            AppComponent.getScreenshotRepositoryProvider(appComponent).get());

                // The interactor comes from createGrammarTestInteractor, so each test view model
                // has its own game socket.
                case 97:
                    // The dispatcher comes first and there is no handle. The user level provider
                    // also serves case 72.
                    return (T) new WsGrammarTestViewModel(
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getUserLevelProvider(appComponent).get(),
                            AppComponent.getLevelRepositoryProvider(appComponent).get(),
                            AppComponent.getAnalyticsProvider(appComponent).get(),
                            ResultBusProvider.provide(),
                            createGrammarTestInteractor(viewModelComponent));

                case 98:
                    // Same mapper and dialog player as case 10, plus the level repository and the
                    // welcome state.
                    return (T) new WsWelcomeLevelViewModel(
                            getSavedStateHandle(viewModelComponent),
                            AppComponent.getDispatcherProvider(appComponent).get(),
                            AppComponent.getLevelRepositoryProvider(appComponent).get(),
                            AppComponent.getWelcomeState(appComponent),
                            ResultBusProvider.provide(),
                            AppComponent.getOnboardingStepMapperProvider(appComponent).get(),
                            AppComponent.getDialogPlayer(appComponent));

                default:
                    // Reached only for an id that has no case, which means one outside the 0 to 98
                    // range that the constructor assigns. The AssertionError carries that id.
                    throw new AssertionError(id);
            }
        }
    }
}
