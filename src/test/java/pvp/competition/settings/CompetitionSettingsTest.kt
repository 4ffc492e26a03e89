package pvp.competition.settings

import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import com.example.englishapp.feature.pvp.settings.view.CompetitionSettingsViewModel
import grammar.GrammarKit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import welcome.testkit.clickText

/** The grammar hub's competition opens the settings with the backend's minimum bet and the learner's topics as rules to set. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CompetitionSettingsTest {
    private val kit = GrammarKit()

    @After
    fun stop() = kit.stop()

    private fun openSettings(rarity: Int) {
        kit.openGrammarTab()
        kit.profile.rarity = rarity
        kit.profile.account.lstars = 100.0
        val competition = kit.activity.getString(R.string.grammar_competition_panel_title)
        kit.waitFor { competition in kit.texts() }
        clickText(kit.activity, competition)
        kit.waitFor { kit.current() is CompetitionSettingsFragment && kit.current()!!.view != null }
    }

    @Test
    fun characterThatMayPlaySetsDepositAndRule() {
        openSettings(rarity = 2)
        val activity = kit.activity
        kit.waitFor { activity.getString(R.string.grammar_competition_settings_your_deposit) in kit.texts() }
        // The deposit starts at the stand-in's min_bet, the rule at random.
        assertTrue("10" in kit.texts())
        val random = activity.getString(R.string.grammar_competition_settings_random_rule_title)
        assertTrue(random in kit.texts())
        clickText(activity, random)
        kit.waitFor { "Present Simple" in kit.texts() }
        // The chosen topic, once set, stands in the rule panel as well as in the sheet's list.
        clickText(activity, "Present Simple")
        kit.waitFor { true } // one frame: the sheet's Set sends the selection it was composed with
        clickText(activity, activity.getString(R.string.grammar_competition_settings_set))
        kit.waitFor { kit.texts().count { it == "Present Simple" } == 2 }
    }

    @Test
    fun unreachableStandInEndsTheLoading() {
        kit.openGrammarTab()
        val competition = kit.activity.getString(R.string.grammar_competition_panel_title)
        kit.waitFor { competition in kit.texts() }
        kit.backend.stop()
        AppComponent.from(RuntimeEnvironment.getApplication()).apiClientProvider.get().connectionPool.evictAll()
        clickText(kit.activity, competition)
        kit.waitFor { kit.current() is CompetitionSettingsFragment && kit.current()!!.view != null }
        val settings = ViewModelProvider(kit.current()!!)[CompetitionSettingsViewModel::class.java]
        kit.waitFor { !settings.container.state.value.isLoading }
    }

    @Test
    fun commonCharacterIsAskedForAnother() {
        openSettings(rarity = 1)
        val activity = kit.activity
        kit.waitFor { activity.getString(R.string.grammar_competition_settings_common_profile) in kit.texts() }
        assertTrue(activity.getString(R.string.grammar_competition_settings_select_scholarship) in kit.texts())
    }
}
