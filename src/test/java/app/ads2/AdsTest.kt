package app.ads2

import androidx.lifecycle.ViewModelProvider
import app.navigation.ScreenActions
import app.progress2.WalletBalanceItem
import app.reward3.RewardArg
import app.reward3.RewardSource
import app.reward5.RewardModel
import com.example.englishapp.feature.reward.view.RewardViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import grammar.GrammarKit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import profile.status.isActiveProfile
import results.ResultBusProvider
import reward.view.RewardFragment
import welcome.testkit.clickText

/**
 * The one place that shows an ad, the lesson reward's collect, with remote ads_priority naming
 * both ad types and the ad SDK stand-in loading none: the app's ad controller (AppodealAds, from the DI)
 * finds neither can show and releases the collect, so the coins still land.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AdsTest {
    private val kit = GrammarKit()

    @After
    fun stop() {
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("ads_priority" to ""))
        kit.stop()
    }

    @Test
    fun withAdsSetAndNoneLoadedTheRewardsCollectGoesOn() {
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("ads_priority" to """["Rewarded","Interstitial"]"""))
        kit.openGrammarTab()
        val model = RewardModel(xp = 20, energyNow = 70, energySpent = 10, tokens = 1f, walletBalance = WalletBalanceItem(4f, 0f))
        ResultBusProvider.provide().navigateTo(ScreenActions.openReward(RewardArg(null, model, RewardSource.words)))
        // The ad is asked for only once the reward knows the learner's profile is active.
        kit.waitFor { (kit.current() as? RewardFragment)?.let { isActiveProfile(ViewModelProvider(it)[RewardViewModel::class.java].store.state.value.profile) } == true }
        kit.waitFor { "Collect" in kit.texts() }
        assertTrue("3" !in kit.texts())
        clickText(kit.activity, "Collect")
        // Released by the ad controller, the collect shows the balance counter from before the reward (3).
        kit.waitFor { "3" in kit.texts() }
    }
}
