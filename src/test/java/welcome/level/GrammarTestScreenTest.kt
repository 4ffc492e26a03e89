package welcome.level

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di.AppComponent
import app.navigation.WelcomeLevelScreenFactory
import backend.BackendServer
import com.example.englishapp.feature.core.view.button.CustomButton
import com.example.englishapp.feature.main.view.MainActivity
import com.github.terrakok.cicerone.androidx.FragmentScreen
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import results.ResultBusProvider
import welcome.progress.WelcomeProgressModel
import welcome.result.ResultTestFragment
import org.letmespeak.R
import welcome.testkit.profileModel

/**
 * The level test and its result on screen: the level screen hosts the grammar test, the user taps answers on the cards
 * (served by the backend stand-in), sees the level card, opens the rule sheet of the grammar they
 * know, and Continue leads to the result screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class GrammarTestScreenTest {
    private val backend = BackendServer.start(0).also { System.setProperty("app.stand.url", it.url) }

    @After
    fun tearDown() = backend.stop()

    private lateinit var activity: MainActivity

    private fun texts(view: View, out: MutableList<TextView> = mutableListOf()): List<TextView> {
        if (view is TextView && view.isShown) out += view
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    private fun screenTexts() = texts(activity.window.decorView)

    private fun waitFor(what: String, condition: () -> Boolean) = welcome.testkit.waitFor({ "no $what on screen: ${screenTexts().map { it.text }}" }, step = 30, condition = condition)

    /** A button's label: CustomButton takes taps on its label. */
    private fun button(text: String): TextView? =
        screenTexts().firstOrNull { it.text.toString() == text && generateSequence(it.parent) { p -> p.parent }.any { v -> v is CustomButton } }

    /** Opens the level screen and answers the stand-in's six cards: three right, then "I don't know". */
    private fun answerTheTest() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking { AppComponent.from(app).profileStoreProvider.get().saveProfile(profileModel()) }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("main host") { activity.supportFragmentManager.fragments.any { it is app.host.startup.MainHostFragment } }
        ResultBusProvider.provide().newRootScreen(FragmentScreen(fragmentCreator = WelcomeLevelScreenFactory(WelcomeProgressModel())))

        // The stand-in's questions in order with their right answers; the last three are "don't know".
        val questions = listOf("She ... to work every day." to "goes", "They ... football now." to "are playing", "I ... this film last week." to "saw",
            "We ... here since 2010." to null, "If I ... rich, I would travel." to null, "By next year she ... her degree." to null)
        for ((question, answer) in questions) {
            waitFor("question '$question'") { screenTexts().any { it.text.toString() == question } }
            if (answer != null) {
                waitFor("answer '$answer'") { button(answer) != null }
                button(answer)!!.performClick()
            } else {
                val dontKnow = screenTexts().first { it.text.toString() == "I don't know" }
                dontKnow.performClick()
            }
            // The answered card leaves the stack before the next one is on top.
            waitFor("next card") { screenTexts().none { it.text.toString() == question } }
        }
    }

    @Test
    fun userAnswersTheCardsAndSeesTheLevelThenTheRuleSheet() {
        answerTheTest()
        waitFor("level card") { screenTexts().any { it.text.toString() == "A2 Elementary" } }
        assertTrue(screenTexts().any { it.text.toString() == "3" })

        // "I know" opens the rule sheet with the grammar of the right answers; its Continue closes it.
        activity.findViewById<View>(R.id.containerKnown).performClick()
        waitFor("rule sheet") { screenTexts().any { it.text.toString() == "You already know" } }
        for (grammar in listOf("Present Simple", "Present Continuous", "Past Simple")) {
            assertTrue(grammar, screenTexts().any { it.text.toString() == grammar })
        }
        screenTexts().first { it.text.toString() == "Continue" && generateSequence(it.parent) { p -> p.parent }.any { v -> (v as? View)?.id == R.id.fcvStudy } }
            .performClick()
        waitFor("rule sheet closed") {
            com.google.android.material.bottomsheet.BottomSheetBehavior.from(activity.findViewById<View>(R.id.fcvStudy)).state ==
                com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
        }
    }

    @Test
    fun continueOnTheLevelCardOpensTheResultScreen() {
        answerTheTest()
        waitFor("level card") { button("Continue") != null }
        button("Continue")!!.performClick()
        // The result screen reveals the summary of the stored level and answers.
        waitFor("result screen") { activity.supportFragmentManager.fragments.any { it is ResultTestFragment } }
        waitFor("level line") { screenTexts().any { it.text.toString() == "Language level: A1 Beginner" } }
        assertTrue(screenTexts().any { it.text.toString() == "0 words" })
    }
}
