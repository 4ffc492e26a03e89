package grammar.main

import grammar.GrammarKit
import grammar.main.coroutines.GrammarMainFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The grammar tab shows the hub with the learner's topic count and the players online from the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class GrammarHubTest {
    private val kit = GrammarKit()

    @After
    fun stop() = kit.stop()

    @Test
    fun grammarTabShowsTheHub() {
        kit.openGrammarTab()
        val host = kit.current()!!
        kit.waitFor { host.childFragmentManager.fragments.any { it is GrammarMainFragment && it.isVisible } }
        val activity = kit.activity
        // Both topics of the stand-in's seed data
        kit.waitFor { activity.resources.getQuantityString(R.plurals.grammar_rules, 2, 2) in kit.texts() }
        assertTrue(activity.getString(R.string.grammar_main_select_the_game_mode) in kit.texts())
        assertTrue(activity.getString(R.string.grammar_online, 0) in kit.texts())
        // Both counts have stopped loading, so their placeholders are gone
        val hub = kit.current()!!.childFragmentManager.fragments.single { it is GrammarMainFragment } as GrammarMainFragment
        kit.waitFor { hub.viewModel.store.state.value.let { !it.isRulesProgress && !it.isPlayersProgress } }
    }
}
