package app.grammarrule

import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import app.grammar.data.Phase
import app.grammar.list.GrammarListFragment
import app.navigation.GrammarRuleScreen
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

/**
 * A topic's rule, loaded by the topic's link from the backend, read to the end: its practice
 * button reports it read to the caller and closes. Opened the way the grammar game's "read the
 * rule" opens it (GrammarRuleScreen on the app's router), from the topic list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class GrammarRuleTest {
    private val kit = GrammarKit()

    @After
    fun stop() = kit.stop()

    @Test
    fun aTopicsRuleIsShownAndReportedRead() {
        kit.openTopicList()
        val link = "${kit.backend.url}/lms/wb2/grammar/rule/2"
        val router = ResultBusProvider.provide()
        var read: Any? = null
        router.setResultListener("result_key_read") { read = it }
        router.navigateTo(DeferredFactory.create(clearContainer = false,
            creator = GrammarRuleScreen("2", link, Phase.prepare, "Past Simple", null)))
        kit.waitFor { kit.current() is GrammarRuleFragment && kit.textViews(kit.current()!!.requireView()).any { it.text.toString() == "She came" } }
        val view = kit.current()!!.requireView()
        val texts = kit.textViews(view).map { it.text.toString() }
        assertEquals("Past Simple", view.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Finished actions", view.findViewById<TextView>(R.id.tvHeader).text.toString())
        assertTrue(texts.containsAll(listOf("Use", "We use the Past Simple for finished actions in the past.", "I worked", "irregular verbs have their own form")))
        // A part marked bold is set in bold
        val body = kit.textViews(view).first { it.text.startsWith("We use") }.text as Spanned
        assertEquals(listOf("finished actions"), body.getSpans(0, body.length, StyleSpan::class.java).map { body.subSequence(body.getSpanStart(it), body.getSpanEnd(it)).toString() })

        view.findViewById<TextView>(R.id.btnPractice).performClick()
        kit.waitFor { kit.current() is GrammarListFragment }
        assertEquals(true, read)
    }
}
