package app.bugreport

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.bugreport.ui.BugWriteReportFragment
import app.grammar.data.Phase
import app.grammarrule.GrammarRuleFragment
import app.navigation.GrammarRuleScreen
import com.google.android.material.appbar.MaterialToolbar
import backend.BackendServer
import grammar.GrammarKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import contactus.pickOverTheLimitThenSmall
import contactus.PickedFilesProvider
import contactus.cancelPicker
import contactus.pick
import contactus.tapAttach
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import results.ResultBusProvider
import router.DeferredFactory
import welcome.testkit.clickText
import welcome.testkit.composeNodes

/**
 * N4: a content bug report from a grammar rule's menu: the write-report screen opens over the rule,
 * the typed text goes to the stand-in's support desk with the rule's subject and the device
 * details, and the screen closes back to the rule with the sent result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BugWriteReportTest {
    private val kit = GrammarKit()

    @After
    fun stop() = kit.stop()

    @Test
    fun aReportFromTheRuleMenuReachesTheSupportDesk() {
        openReportFromTheRule()
        val activity = kit.activity
        type("The second example is wrong")
        clickText(activity, activity.getString(R.string.contact_us_send))

        kit.waitFor { kit.current() is GrammarRuleFragment && sent != null }
        assertEquals(true, sent)
        val ticket = kit.backend.state.supportTickets.single()
        assertEquals("user@example.com", ticket.email)
        assertEquals("Bug: Grammar Rule; Past Simple; ${kit.profile.nativeLanguage} - user@example.com", ticket.subject)
        assertTrue(ticket.content, ticket.content.startsWith("Login: user@example.com\nClient: Android\n"))
        assertTrue(ticket.content, ticket.content.endsWith("\n\nThe second example is wrong"))
        assertEquals("81127", ticket.group)
    }

    /** The desk can't be reached: the send error sheet shows, and its "Try again" sends the same text once it can. */
    @Test
    fun aFailedSendShowsTheErrorAndTryAgainSendsTheText() {
        openReportFromTheRule()
        val activity = kit.activity
        type("Wrong table")
        val port = kit.backend.port
        kit.backend.stop()
        clickText(activity, activity.getString(R.string.contact_us_send))
        val tryAgain = activity.getString(R.string.contact_us_error_send_action)
        kit.waitFor { tryAgain in kit.texts() }
        assertTrue(kit.current() is BugWriteReportFragment)

        val desk = BackendServer.start(port)
        try {
            clickText(activity, tryAgain)
            kit.waitFor { kit.current() is GrammarRuleFragment && sent != null }
            assertTrue(desk.state.supportTickets.single().content.endsWith("\n\nWrong table"))
        } finally {
            desk.stop()
        }
    }

    /** A selection over 45 MB is refused with the attach-error sheet; its "Choose other files" picks again, and the picked file goes with the report. */
    @Test
    fun filesOverTheLimitAreRefusedAndPickedFilesAreSent() {
        openReportFromTheRule()
        val activity = kit.activity
        kit.pickOverTheLimitThenSmall()
        type("See the picture")
        clickText(activity, activity.getString(R.string.contact_us_send))
        kit.waitFor { kit.current() is GrammarRuleFragment && sent != null }
        assertEquals("small.jpg", kit.backend.state.supportTickets.single().attachments["case[attachments][0]"])
    }

    /** Files picked stay with the report when the picker, opened again, is closed without a choice. */
    @Test
    fun aClosedPickerKeepsThePickedFiles() {
        openReportFromTheRule()
        val activity = kit.activity
        Robolectric.setupContentProvider(PickedFilesProvider::class.java, PickedFilesProvider.AUTHORITY)
        kit.tapAttach()
        kit.pick("small.jpg")
        kit.tapAttach()
        kit.cancelPicker()
        type("See the picture")
        clickText(activity, activity.getString(R.string.contact_us_send))
        kit.waitFor { kit.current() is GrammarRuleFragment && sent != null }
        assertEquals("small.jpg", kit.backend.state.supportTickets.single().attachments["case[attachments][0]"])
    }

    private var sent: Any? = null

    private fun type(text: String) {
        val field = composeNodes(kit.activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** The rule opened as the grammar game opens it, then its menu's bug report. */
    private fun openReportFromTheRule() {
        kit.openTopicList()
        val router = ResultBusProvider.provide()
        router.navigateTo(DeferredFactory.create(clearContainer = false, creator = GrammarRuleScreen("2",
            "${kit.backend.url}/lms/wb2/grammar/rule/2", Phase.prepare, "Past Simple", null)))
        kit.waitFor { kit.current() is GrammarRuleFragment && kit.textViews(kit.current()!!.requireView()).any { it.text.toString() == "She came" } }
        router.setResultListener("result_key_send") { sent = it }

        kit.current()!!.requireView().findViewById<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_report_bug, 0)
        kit.waitFor { kit.current() is BugWriteReportFragment && kit.activity.getString(R.string.grammar_report_bug_title) in kit.texts() }
    }
}
