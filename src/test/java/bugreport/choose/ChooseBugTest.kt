/*
 * Drives the word-cards screen through the whole report flow under Robolectric. It opens the cards
 * through the result bus and fires the toolbar's report item, then picks a type on the choose
 * sheet. It writes and sends the report, and finally checks the single ticket the backend
 * recorded. Each step waits for the kit's current fragment and its visible texts before acting, so
 * the order of screens is itself part of what is checked.
 */
package bugreport.choose

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.bugreport.ui.BugWriteReportFragment
import app.navigation.LearningWordsScreen
import app.typeutil.bugReportTypeKey
import app.ui.feedback.LearningWordsFragment
import com.example.englishapp.model.data.words.Word
import com.google.android.material.appbar.MaterialToolbar
import grammar.GrammarKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import results.ResultBusProvider
import router.DeferredFactory
import welcome.testkit.clickText
import welcome.testkit.composeNodes

/**
 * N4: the learning cards' "Report a bug" opens the choose-type sheet; the chosen type goes into the
 * report that the write-report screen sends to the stand-in's support desk, the sheet closes with
 * the sent result and the cards show the report as sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ChooseBugTest {
    private val kit = GrammarKit()

    @After
    fun stop() = kit.stop()

    @Test
    fun theChosenTypeGoesWithTheReportFromTheCards() {
        kit.openGrammarTab()
        val activity = kit.activity
        // The cards of a word set, opened as the set's training button opens them
        val word = Word(null, null, 201, 1, null, null, null, false, "colleague", "коллега")
        // The same word goes in both lists given to the screen; its id 201 is what the ticket
        // later carries as Word Id, and "In the office" reappears in the subject.
        ResultBusProvider.provide().navigateTo(DeferredFactory.create(creator = LearningWordsScreen("In the office", 7, listOf(word), listOf(word), null, false)))
        // Both the fragment and its view are awaited, because the toolbar lookup below uses
        // requireView, which throws without a view.
        kit.waitFor { kit.current() is LearningWordsFragment && kit.current()!!.view != null }
        // performIdentifierAction runs the report item as a tap would, without needing the
        // toolbar's menu to be drawn.
        kit.current()!!.requireView().findViewById<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_report_bug, 0)

        val voice = activity.getString(R.string.word_report_voice_problem)
        // The type is tapped by its label, so the sheet must already show that text before
        // clickText runs.
        kit.waitFor { kit.current() is ChooseBugFragment && voice in kit.texts() }
        clickText(activity, voice)
        clickText(activity, activity.getString(R.string.welcome_result_next_button))
        kit.waitFor { kit.current() is BugWriteReportFragment && activity.getString(R.string.grammar_report_bug_title) in kit.texts() }
        // The first node exposing SetText is taken as the report's text field; invoking the
        // semantics action sets its text without typing.
        val field = composeNodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("The voice is cut off"))
        clickText(activity, activity.getString(R.string.contact_us_send))

        // Landing back on LearningWordsFragment, not on the write screen, with the sent label
        // shown, is what proves the sheet closed with the sent result.
        kit.waitFor { kit.current() is LearningWordsFragment && activity.getString(R.string.report_sent) in kit.texts() }
        // single() also fails the test if zero tickets or more than one were sent.
        val ticket = kit.backend.state.supportTickets.single()
        assertEquals("Bug: Practice words, In the office - user@example.com", ticket.subject)
        // The whole content is the failure message, so a mismatch prints the ticket in full.
        assertTrue(ticket.content, "Type of error selected by the user: ${12.bugReportTypeKey()}\n" in ticket.content)
        assertTrue(ticket.content, "Word Id: 201\n" in ticket.content)
        // The user's text must come last, after a blank line following the details above it.
        assertTrue(ticket.content, ticket.content.endsWith("\n\nThe voice is cut off"))
    }
}
