package reward

import app.di.AppComponent
import app.grammar.list.GrammarListFragment
import app.navigation.ScreenActions
import app.progress2.WalletBalanceItem
import app.quest.result.BrilaZoResultMapper
import app.reward3.RewardArg
import app.reward3.RewardSource
import app.reward5.RewardModel
import app.wallet.create.CreateWalletFragment
import app.welcome.WelcomeStatus
import app.wallet.testkit.seedTokenAccounts
import app.wordset.network.WordSetApi
import androidx.lifecycle.ViewModelProvider
import backend.Profile
import chain.ChainConfigImpl
import claim.ui.ClaimTransactionFragment
import com.example.englishapp.feature.reward.view.RewardViewModel
import garmerio.GarmeRioFragment
import org.robolectric.Shadows.shadowOf
import com.example.englishapp.feature.wordset.data.model.request.FinishWordSetBody
import grammar.GrammarKit
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.bitcoinj.core.Base58
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import reward.view.RewardFragment
import results.ResultBusProvider
import welcome.testkit.clickText

/**
 * The lesson reward after a finished word set. The word training's summary (reached from the
 * training in WordGroupTabTest) finishes the set at the backend and opens the reward with what it earned
 * through the router (ScreenActions.openReward); here the set is finished through the app's word-set API
 * and the reward opened the same way, over the signed-in learner's main host, for the reward's own rules.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RewardTest {
    private val kit = GrammarKit()

    @After
    fun stop() = kit.stop()

    /** Finishes a word set of three words at the stand-in and opens its reward as the training's end does. */
    private fun finishAndOpenReward(errors: Int = 0): RewardModel {
        val api = AppComponent.from(RuntimeEnvironment.getApplication()).retrofit.create(WordSetApi::class.java)
        val r = runBlocking { api.finishWordSet(FinishWordSetBody("1,2,3", "3", errors.toString(), "", null, null, null, null)) }
        val model = RewardModel(
            xp = r.xp, energyNow = r.energy_now, energySpent = r.energy_spent, tokens = r.tokens,
            welcomeStatus = r.welcomeStatus.orEmpty(), tokensUsdc = r.tokensUsdc ?: 0f,
            walletBalance = r.walletBalance?.let { WalletBalanceItem(it.lstar ?: 0f, it.usdc ?: 0f) },
            newEnergyAt = r.newEnergyAt ?: 0, fullEnergyAt = r.fullEnergyAt ?: 0,
            xpFull = BrilaZoResultMapper.mapXpFull(r.xpFull), errors = errors,
        )
        ResultBusProvider.provide().navigateTo(ScreenActions.openReward(RewardArg(null, model, RewardSource.words)))
        return model
    }

    @Test
    fun aFinishedWordSetsRewardShowsWhatItEarnedAndCloses() {
        kit.openGrammarTab()
        // The learner's first two sets are welcomed with their own cards; the third gets the plain reward.
        repeat(2) { finishAndOpenReward(); kit.waitFor { kit.current() is RewardFragment }; ResultBusProvider.provide().exit() }
        var closed: Any? = null
        ResultBusProvider.provide().setResultListener("reward_result_key_close") { closed = it }
        val model = finishAndOpenReward(errors = 1)
        // Two right answers: 1 LSTAR and 20 XP earned, 10 energy spent.
        assertEquals(listOf(1f, 20, 10), listOf(model.tokens, model.xp, model.energySpent))
        // The reward's card: the LSTAR, XP and energy of this set, from the stand-in.
        kit.waitFor { "You earned 1" in kit.texts() }
        assertTrue(kit.texts().containsAll(listOf("+20 XP", "70/100 energy", "-10", "Collect")))

        // Collect shows the balance counter from the balance before the set (3), which counts up to
        // the stand-in's after it (4) as the coins land.
        assertTrue("3" !in kit.texts())
        clickText(kit.activity, "Collect")
        kit.waitFor { "3" in kit.texts() }
        assertEquals(4.0, kit.backend.state.accounts.values.single { it.login == "user@example.com" }.lstars, 0.0)
        // Back closes the reward and tells its opener.
        kit.activity.onBackPressedDispatcher.onBackPressed()
        kit.waitFor { kit.current() !is RewardFragment && closed == true }
    }

    @Test
    fun theWalletCardsWithdrawOpensTheWalletsCreationOrTheClaim() {
        // The reward opens over a screen (the topic list) that its opener exits on the reward's close result, as the grammar game does.
        kit.openTopicList()
        kit.backend.state.accounts.values.single { it.login == "user@example.com" }.lstars = 1250.0
        ResultBusProvider.provide().setResultListener("reward_result_key_close") { ResultBusProvider.provide().exit() }
        // A set that brings the learner's earned LSTAR past 410 (409.5 + 1.5) gets the wallet card last.
        kit.profile.earnedByDay[kit.backend.state.now() / 86400] = 409.5
        assertTrue(WelcomeStatus.Lstar410 in finishAndOpenReward().welcomeStatus)
        kit.waitFor { "Withdraw" in kit.texts() }
        clickText(kit.activity, "Withdraw")
        // With LSTAR to collect and no wallet yet, the wallet's creation opens.
        kit.waitFor { kit.current() is CreateWalletFragment }

        // Back on the reward with a backed-up wallet (its token accounts at the stand-in), Withdraw closes the
        // reward, tells its opener (which exits its screen), and leaves the claim open on top with the in-game 1251.5 LSTAR and its fee.
        ResultBusProvider.provide().exit()
        val app = AppComponent.from(kit.activity)
        val wallet = runBlocking { Base58.encode(app.walletCoreApiProvider.get().getSelectedWallet().publicKey) }
        runBlocking { app.walletCoreApiProvider.get().setBackupShown(true) }
        val chain = ChainConfigImpl(app.standRepositoryProvider.get())
        seedTokenAccounts(kit.activity, kit.backend, wallet, BigDecimal.ZERO, BigDecimal.ZERO)
        kit.waitFor { kit.current() is RewardFragment && "Withdraw" in kit.texts() }
        clickText(kit.activity, "Withdraw")
        kit.waitFor { kit.current() is ClaimTransactionFragment && kit.texts().any { it.endsWith(" 1251.5") } }
        kit.waitFor { kit.activity.getString(R.string.claim_transaction_transaction_fee, "100 LSTAR") in kit.texts() }
        assertTrue(kit.current() is ClaimTransactionFragment)
        assertTrue(kit.activity.supportFragmentManager.fragments.none { it is RewardFragment || it is GrammarListFragment })
        // Claim moves the in-game LSTAR, less the fee, to the wallet at the stand-in.
        clickText(kit.activity, kit.activity.getString(R.string.claim_transaction_collect_button))
        kit.waitFor { kit.backend.state.tokens["$wallet ${chain.lstarApiKey}"]!!.signum() > 0 }
        assertEquals(0, BigDecimal("1151.5").compareTo(kit.backend.state.tokens["$wallet ${chain.lstarApiKey}"]))
        assertEquals(0.0, kit.backend.state.accounts.values.single { it.login == "user@example.com" }.lstars, 0.0)
    }

    @Test
    fun closingTheRewardOfALearnerWithTwoCharactersAsksToRateTheApp() {
        kit.openGrammarTab()
        val state = kit.backend.state
        kit.profile.account.profiles += Profile(state.newId(), kit.profile.account, 2, state.now(), state.content)
        var closed: Any? = null
        ResultBusProvider.provide().setResultListener("reward_result_key_close") { closed = it }
        finishAndOpenReward()
        kit.waitFor { "Collect" in kit.texts() }
        // The reward asks the stand-in for the learner's characters after it shows: wait for its answer.
        kit.waitFor { (kit.current() as? RewardFragment)?.let { ViewModelProvider(it)[RewardViewModel::class.java].store.state.value.shouldShowInAppGarmeRio } == true }
        // Closed, the reward of a learner with more than one character opens the rate-the-app sheet.
        kit.activity.onBackPressedDispatcher.onBackPressed()
        kit.waitFor { kit.current() is GarmeRioFragment && "Write a review" in kit.texts() }
        clickText(kit.activity, "Write a review")
        // The store's page opens and the sheet closes, passing the reward's close on to its opener.
        kit.waitFor { kit.current() !is GarmeRioFragment && closed == true }
        val store = shadowOf(kit.activity).nextStartedActivity
        assertEquals("https://play.google.com/store/apps/details?id=com.example.englishapp", store.dataString)
        assertEquals("com.android.vending", store.`package`)
    }
}
