package app.grammar.list

import android.view.View
import grammar.GrammarKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import welcome.testkit.clickText

/** The hub's training panel opens the topic list, grouped by level, with the learner's progress from the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class GrammarTopicListTest {
    private val kit = GrammarKit()

    @After
    fun stop() = kit.stop()

    @Test
    fun trainingOpensTheTopicsByLevel() {
        kit.openTopicList()
        val rows = kit.textViews(kit.current()!!.requireView())
        val texts = rows.map { it.text.toString() }
        assertEquals(listOf("A1", "Present Simple", "A2", "Past Simple"), texts.filter { it in setOf("A1", "A2", "Present Simple", "Past Simple") })
        // The first topic is open; the next one opens once the first has a star
        assertEquals(1f, rows.first { it.text == "Present Simple" }.let { (it.parent as View).alpha })
        assertEquals(0.5f, rows.first { it.text == "Past Simple" }.let { (it.parent as View).alpha })
    }

    @Test
    fun aFailedLoadShowsTheErrorUntilARetryLoads() {
        kit.openGrammarTab()
        val activity = kit.activity
        val training = activity.getString(R.string.grammar_training_panel_title)
        kit.waitFor { training in kit.texts() }
        // The backend no longer knows the learner's token
        val sessions = HashMap(kit.backend.state.sessions)
        kit.backend.state.sessions.clear()
        clickText(activity, training)
        kit.waitFor { (kit.current() as? GrammarListFragment)?.view?.findViewById<View>(R.id.errorView)?.isShown == true }
        val view = kit.current()!!.requireView()

        kit.backend.state.sessions.putAll(sessions)
        view.findViewById<View>(R.id.btnTryAgain).findViewById<View>(R.id.tvTitle).performClick()
        kit.waitFor { kit.textViews(view).any { it.text == "Present Simple" } }
        assertEquals(false, view.findViewById<View>(R.id.errorView).isShown)
    }
}
