package contactus

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import app.faq2.FaqFragment
import app.settings5.SettingsFragment
import app.support.write2.WriteMessageFragment
import com.example.englishapp.feature.support.view.write.WriteMessageViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import grammar.GrammarKit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import welcome.testkit.allNodes
import welcome.testkit.clickNode
import welcome.testkit.clickText
import welcome.testkit.composeNodes
import welcome.testkit.text

/**
 * N2, N3: the settings' "Contact us" lists the topics; a topic opens the message form, whose text
 * reaches the stand-in's support desk with the topic as the subject, and the form closes back to
 * the topics.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ContactUsTest {
    private val kit = GrammarKit()

    @After
    fun stop() = kit.stop()

    @Test
    fun aTopicsMessageReachesTheSupportDesk() {
        val topic = openTopic()
        val activity = kit.activity
        type("The app stops on the map")
        clickText(activity, activity.getString(R.string.contact_us_send))

        kit.waitFor { kit.current() is ContactUsFragment && kit.backend.state.supportTickets.isNotEmpty() }
        val ticket = kit.backend.state.supportTickets.single()
        assertEquals("$topic - user@example.com", ticket.subject)
        assertEquals("The app stops on the map", ticket.content)
        assertEquals("user@example.com", ticket.account?.login)
    }

    /** A blank message is not sent: the form stays and marks the error, which typing clears. */
    @Test
    fun aBlankMessageIsRefusedUntilTyped() {
        openTopic()
        val activity = kit.activity
        val form = kit.current() as WriteMessageFragment
        val state = ViewModelProvider(form)[WriteMessageViewModel::class.java].store.state
        type("   ")
        clickText(activity, activity.getString(R.string.contact_us_send))
        kit.waitFor { state.value.isError }
        assertTrue(kit.backend.state.supportTickets.isEmpty())
        assertTrue(kit.current() is WriteMessageFragment)

        type("Hello")
        kit.waitFor { !state.value.isError }
    }

    /** A selection over 45 MB is refused as a whole; "Choose other files" opens the picker again, and the file picked then goes with the message. */
    @Test
    fun filesOverTheLimitAreRefusedAndPickedFilesAreSent() {
        openTopic()
        val activity = kit.activity
        kit.pickOverTheLimitThenSmall()
        type("A screenshot of the bug")
        clickText(activity, activity.getString(R.string.contact_us_send))
        kit.waitFor { kit.current() is ContactUsFragment && kit.backend.state.supportTickets.isNotEmpty() }
        assertEquals("small.jpg", kit.backend.state.supportTickets.single().attachments["case[attachments][0]"])
    }

    /** The picker opened again and closed with nothing picked leaves the file picked before, which goes with the message. */
    @Test
    fun aPickerClosedWithNothingPickedKeepsTheFilesPickedBefore() {
        openTopic()
        val activity = kit.activity
        Robolectric.setupContentProvider(PickedFilesProvider::class.java, PickedFilesProvider.AUTHORITY)
        kit.tapAttach()
        kit.pick("small.jpg")
        val state = ViewModelProvider(kit.current() as WriteMessageFragment)[WriteMessageViewModel::class.java].store.state
        kit.waitFor { state.value.attachments.size == 1 }
        kit.tapAttach()
        kit.cancelPicker()
        type("A screenshot of the bug")
        clickText(activity, activity.getString(R.string.contact_us_send))
        kit.waitFor { kit.current() is ContactUsFragment && kit.backend.state.supportTickets.isNotEmpty() }
        assertEquals("small.jpg", kit.backend.state.supportTickets.single().attachments["case[attachments][0]"])
    }

    /** Types into the form and waits until the field shows it, so that the send button's click reads it. */
    private fun type(text: String) {
        composeNodes(kit.activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        kit.waitFor { composeNodes(kit.activity).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == text } }
    }

    /** The banner over the topics opens the FAQ (N1). */
    @Test
    fun theBannerOpensTheFaq() {
        openContactUs()
        clickText(kit.activity, kit.activity.getString(R.string.contact_us_banner_title))
        kit.waitFor { kit.current() is FaqFragment }
    }

    /** A signed-in learner's profile tab, its settings, "Contact us", then the topic "Something doesn't work". */
    private fun openTopic(): String {
        val topic = openContactUs()
        val activity = kit.activity
        clickText(activity, topic)
        kit.waitFor { kit.current() is WriteMessageFragment && composeNodes(activity).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        return topic
    }

    private fun openContactUs(): String {
        kit.openGrammarTab()
        val activity = kit.activity
        activity.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.tab_profile
        kit.waitFor { "Profile" in kit.texts() }
        val title = composeNodes(activity).first { it.text() == "Profile" }
        clickNode(allNodes(title.parent!!).first { it.config.getOrNull(SemanticsActions.OnClick) != null })
        kit.waitFor { kit.current() is SettingsFragment && activity.getString(R.string.settings_support) in kit.texts() }
        clickText(activity, activity.getString(R.string.settings_support))

        val topic = activity.getString(R.string.contact_us_doesnt_work)
        kit.waitFor { kit.current() is ContactUsFragment && topic in kit.texts() }
        return topic
    }
}
