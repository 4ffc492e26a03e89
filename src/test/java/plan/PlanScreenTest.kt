/*
 * Drives MainActivity under Robolectric with the backend rule. The first test stores level B1,
 * opens the plan as the new root screen and reads its graph and cards. It expands the first card,
 * then swaps in a recording Navigator and checks which fragment Continue would create. The second
 * test checks the level mapping functions directly on the welcome state.
 */
package plan

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.navigation.EmptyScreenFactory
import app.tier.Tier
import app.welcome5.WelcomeLanguageFragment
import com.example.englishapp.feature.main.view.MainActivity
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import extensions.toResIdOrNull
import level.Level
import level.progressStep
import level.toDelayMillis
import level.toPrimaryTier
import level.toSecondaryTier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import results.ResultBusProvider
import welcome.testkit.BackendRule

/**
 * After the test result the program opens the plan (EmptyScreenFactory) with the stored level on the graph and
 * the plan cards in the list; "more" lists the whole first card; Continue goes on to the paywall step (WelcomePaywallFlow:
 * paywall_type is not "subs" -> SupportScreenFactory, the character paywall).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PlanScreenTest {
    @get:Rule
    val backend = BackendRule()

    private lateinit var activity: MainActivity
    /**
     * Filled by the recording Navigator installed late in the first test.
     */
    private val commands = mutableListOf<Command>()

    /**
     * Walks the view tree depth first and collects the text of shown TextViews into out, in order.
     */
    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView && view.isShown) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    /**
     * On a timeout the message lists every text on screen.
     */
    private fun waitFor(what: String, condition: () -> Boolean) = welcome.testkit.waitFor({ "no $what on screen: ${texts(activity.window.decorView)}" }, condition = condition)

    /** The plan list's rows, scrolled through from the top, as texts. */
    private fun listTexts(list: RecyclerView): List<String> {
        val seen = mutableListOf<String>()
        // The item count is read once, before the loop starts.
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            // Idling the main looper lets the scroll bind its rows before they are laid out.
            ShadowLooper.idleMainLooper()
            // At xhdpi, 2 px per dp, the 360 by 640 dp screen is 720 by 1280 px.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 720, 1280)
            // Rows visible in several passes are collected again, so texts can repeat.
            seen += texts(list)
        }
        return seen
    }

    @Test
    fun planShowsTheLevelAndCardsAndContinueOpensThePaywallStep() {
        val app = RuntimeEnvironment.getApplication()
        // The level is stored before the activity starts so that the plan reads B1.
        AppComponent.getWelcomeState(AppComponent.from(app)).welcomeRepository.setLevel("B1")
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The splash has routed a fresh install to the onboarding's first screen before the plan is opened.
        waitFor("start screen") { activity.supportFragmentManager.fragments.any { it is WelcomeLanguageFragment } }
        // newRootScreen replaces the whole stack with the plan screen.
        ResultBusProvider.provide().newRootScreen(FragmentScreen(fragmentCreator = EmptyScreenFactory))
        waitFor("plan screen") { activity.supportFragmentManager.fragments.any { it is PlanFragment } }

        // B1 is the intermediate band: now B1 with 1500 words, after the plan C1 with 10000 words.
        waitFor("level") { texts(activity.window.decorView).contains("Your plan to reach level C1 Advanced") }
        waitFor("graph") { texts(activity.window.decorView).containsAll(listOf("B1 Intermediate", "1500 words", "C1 Advanced", "10000 words")) }

        val list = activity.findViewById<RecyclerView>(R.id.rvPlan)
        // The plan has seven cards in all.
        waitFor("plan cards") { (list.adapter?.itemCount ?: 0) == 7 }
        val rows = listTexts(list)
        for (text in listOf("Dialogues", "Grammar", "Stories", "Words", "What you will learn", "Listening practice",
                "Where you will use it", "At the airport", "48 words", "Additional information")) {
            assertTrue("$text in $rows", rows.contains(text))
        }
        // Before Show more is tapped, the first card hides Word training.
        assertTrue(!rows.contains("Word training"))

        // "Show more" lists all seven points of the first card and hides itself.
        list.scrollToPosition(4)
        // The button only exists once its row has been scrolled in and bound.
        waitFor("more") { texts(list).contains("Show more") }
        list.findViewById<View>(R.id.tvMore).performClick()
        // A fresh pass over all rows picks up the expanded card.
        waitFor("whole first card") { listTexts(list).contains("Word training") }
        assertTrue(!listTexts(list).contains("Show more"))

        // Record where the router goes instead of opening the paywall.
        ResultBusProvider.navigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                this@PlanScreenTest.commands += commands
            }
        })
        // The click goes to the title view inside the Continue button.
        activity.findViewById<View>(R.id.btnContinue).findViewById<View>(R.id.tvTitle).performClick()
        waitFor("paywall step") { commands.any { it is Forward } }
        var opened = ""
        // The factory records the requested class and returns a plain Fragment, so the paywall
        // screen itself is never built.
        val fragment = ((commands.first { it is Forward } as Forward).screen as FragmentScreen).createFragment(object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment = Fragment().also { opened = className }
        })
        // If the screen built its fragment without the factory, opened stays empty and the created
        // fragment's class is checked instead.
        assertEquals("app.paywall.choose.PaywallChooseCharacterFragment", opened.ifEmpty { fragment.javaClass.name })
    }

    @Test
    fun storedLevelGivesTheBandItsTiersAndWordCounts() {
        // Runs without an activity; only the welcome state is used.
        val state = AppComponent.getWelcomeState(AppComponent.from(RuntimeEnvironment.getApplication()))
        val bands = listOf("A1", "A2", "", "B1", "B2", "C1", "C2").map {
            state.welcomeRepository.setLevel(it)
            state.progressStep()
        }
        // Each stored level is mapped to its band through progressStep: three entries give
        // beginner, B1 and B2 give intermediate, and C1 and C2 give advanced.
        assertEquals(listOf(Level.BEGINNER_LEVEL, Level.BEGINNER_LEVEL, Level.BEGINNER_LEVEL, Level.INTERMEDIATE_LEVEL,
            Level.INTERMEDIATE_LEVEL, Level.ADVANCED_LEVEL, Level.ADVANCED_LEVEL), bands)
        // Level.entries runs beginner, intermediate, advanced; intermediate gives B1 now and C1
        // after, as the plan graph shows for B1.
        assertEquals(listOf(Tier.A1, Tier.B1, Tier.C1), Level.entries.map { it.toPrimaryTier() })
        assertEquals(listOf(Tier.B1, Tier.C1, Tier.C2), Level.entries.map { it.toSecondaryTier() })
        // The delay grows with the band: 0, 1500 and 6000.
        assertEquals(listOf(0, 1500, 6000), Level.entries.map { it.toDelayMillis() })
        assertEquals(R.string.c2, Tier.C2.toResIdOrNull())
        // UNDEFINED has no string resource.
        assertNull(Tier.UNDEFINED.toResIdOrNull())
    }
}
