/*
 * Collects the navigation entry points. Each function builds one screen factory from its
 * parameters and wraps it in a request rather than returning a fragment. Most use
 * DeferredFactory.create, some with clearContainer = false and the rest on the factory's default.
 * The wallet-create, claim-confirm and connect-wallet routes use ScreenEvent.create instead, and
 * openGame builds a NavigationRequest around an activity factory.
 */
package app.navigation

import app.achievement.TaskType
import app.bugreport.model.BugReportItem
import app.bugreport.model.BugReportModel
import app.grammar.data.Phase
import app.main.args.MainHostArg
import app.screens.ScreenCreators
import app.purchase.PopupSource
import app.reward3.RewardArg
import app.wallet.model2.ItemType
import app.wallet2.WalletEntryPoint
import app.wallet2.WalletScreenType
import app.captcha.CaptchaChallenge
import com.example.englishapp.model.data.ProfilesResponse
import com.example.englishapp.model.data.grammar.CupResponse
import com.example.englishapp.model.data.grammar.GrammarMainData
import com.example.englishapp.model.data.words.Word
import java.math.BigDecimal
import router.DeferredFactory
import router.NavigationRequest
import screenevent.ScreenEvent
import source.SourceScreen
import topupwallet.TopUpSource
import wallet4.WalletAction
import welcome.progress.WelcomeProgressModel

object ScreenActions {

    /**
     * openRoot and openSource both pass clearContainer = false. openRoot's factory takes no input,
     * while openSource forwards from unchanged to SourceScreen.
     */
    fun openRoot() = DeferredFactory.create(clearContainer = false, creator = NotEnoughEnergyScreenFactory())

    fun openSource(from: Int) = DeferredFactory.create(clearContainer = false, creator = SourceScreen(from))

    /**
     * The argument is always MainHostArg(null), so every call gives MainHostScreen the same
     * null-valued host arg.
     */
    fun openMainHost() = DeferredFactory.create(creator = MainHostScreen(MainHostArg(null)))

    fun openWalletCreate(from: WalletEntryPoint) =
        ScreenEvent.create(WalletCreateScreen(from, WalletScreenType.Common))

    /**
     * The claim of the collected LSTAR: the screen the profile's balance actions open for an
     * available claim, ScreenCreators.claimCreator.
     */
    fun openWalletClaimConfirm() = ScreenEvent.create(creator = ScreenCreators.claimCreator)

    fun openBugReport(bugReportItems: List<BugReportItem>, subject: String, content: String, earthquake: BugReportModel) =
        DeferredFactory.create(clearContainer = false, creator = ChooseBugScreenFactory(bugReportItems, subject, content, earthquake))

    fun openSubject(subject: String, log: String, earthquake: BugReportModel) =
        DeferredFactory.create(clearContainer = false, creator = BugReportScreenFactory(subject, log, earthquake))

    /**
     * Defaults are code 0, a minimum bet of 50 and play disabled; callers override only the fields
     * they need.
     */
    fun openCompetitionSettings(code: Long = 0L, minBet: Long = 50L, canPlay: Boolean = false) =
        DeferredFactory.create(creator = CompetitionSettingsScreenFactory(code, minBet, canPlay))

    /** After a match (left or played out): the competition settings again, on the match's rule and min bet. */
    fun openGameResult(code: Long, minBet: Long) =
        DeferredFactory.create(creator = CompetitionSettingsScreenFactory(code, minBet, false))

    /**
     * This ItemType is app.model.type.ItemType, a different type from the
     * app.wallet.model2.ItemType that openLesson takes. The factory's third argument is always
     * false.
     */
    fun openConnectWallet(itemType: app.model.type.ItemType, needImportFlow: Boolean = false) =
        ScreenEvent.create(ConnectWalletScreenFactory(itemType, needImportFlow, false))

    fun openWalletSecret(action: WalletAction, needShowKey: Boolean, isViewOnly: Int) =
        DeferredFactory.create(creator = WalletSecretScreenFactory(action, needShowKey, isViewOnly))

    fun openOnboarding(isWrite: Boolean, isImported: Boolean) =
        DeferredFactory.create(creator = WalletResultScreenFactory(isWrite, isImported))

    fun openStep(popupSource: PopupSource) =
        DeferredFactory.create(creator = SubscriptionScreenFactory(popupSource))

    fun openPayment(source: TopUpSource, amount: BigDecimal?) =
        DeferredFactory.create(clearContainer = false, creator = TopUpWalletScreenFactory(source, amount))

    fun openResult(planId: Int) =
        DeferredFactory.create(creator = WordsInWordSetScreenFactory(planId))

    /**
     * QuestCompletedScreen receives xp as its score and null for the amount.
     */
    fun openQuestCompleted(type: TaskType, xp: Float) =
        DeferredFactory.create(clearContainer = false, creator = QuestCompletedScreen(type, xp, null))

    fun openEventDetail(eventId: String, withStatus: Boolean) =
        DeferredFactory.create(clearContainer = false, creator = TransactionProgressScreenFactory(eventId, withStatus))

    fun openGrammarRule(grammarId: String, grammarLink: String, phases: Phase, name: String, title: String?) =
        DeferredFactory.create(clearContainer = false, creator = GrammarRuleScreen(grammarId, grammarLink, phases, name, title))

    fun openReward(data: RewardArg) =
        DeferredFactory.create(clearContainer = false, creator = RewardScreen(data))

    /**
     * Both parameters have defaults, so openProfile() gives ChooseProfileScreenFactory a null
     * ProfilesResponse and from = 0.
     */
    fun openProfile(data: ProfilesResponse? = null, from: Int = 0) =
        DeferredFactory.create(creator = ChooseProfileScreenFactory(data, from))

    fun openTraining(title: String, level: Int, trainingList: List<Word>, allList: List<Word>, data: CupResponse?, onlyTraining: Boolean?) =
        DeferredFactory.create(creator = TrainingWordsScreenFactory(title, level, trainingList, allList, data, onlyTraining))

    fun openSelteTra(level: Int) =
        DeferredFactory.create(creator = SelteTraScreen(level))

    fun openLesson(mode: ItemType, isVocabulary: Boolean = false, step: Boolean = false) =
        DeferredFactory.create(creator = ValtaRioScreenFactory(mode, isVocabulary, step))

    /**
     * This is the only route that builds a NavigationRequest directly. CaptchaActivityFactory is
     * its middle argument, and the first and third positions are null.
     */
    fun openGame(id: String, captchaModel: CaptchaChallenge, gameId: String) =
        NavigationRequest(null, CaptchaActivityFactory(id, captchaModel, gameId), null)

    /**
     * Goes to VocabularyCheckScreen, not LevelCheckScreen, although both take a
     * WelcomeProgressModel.
     */
    fun openWelcome(welcomeProgress: WelcomeProgressModel) =
        DeferredFactory.create(creator = VocabularyCheckScreen(welcomeProgress))

    /**
     * needUpdate becomes ScholarshipScreen's selected flag, and from becomes its index into
     * ScholarshipRoutes.From.entries, so from must be a valid position there.
     */
    fun openScholarship(needUpdate: Boolean, from: Int) =
        DeferredFactory.create(creator = ScholarshipScreen(needUpdate, from))

    /**
     * GameScreen supplies the false flag and PostGameAction.main itself, so callers pass only the
     * grammar data.
     */
    fun openGrammar(model: GrammarMainData) =
        DeferredFactory.create(creator = GameScreen(model))
}
