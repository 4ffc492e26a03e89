package com.example.englishapp

import org.junit.Rule
import welcome.testkit.BackendRule
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.host.startup.MainHostFragment
import app.navigation.WelcomeScreen
import app.profile.model.ProfileListItem
import app.subscription.view.SubscriptionFragment
import app.ui.fragments.ContentFragment
import app.welcome.training.TrainingWordWelcomeFragment
import app.welcome5.WelcomeLanguageFragment
import auth.welcome.WelcomeFragment
import checklevel.CheckLevelFragment
import com.example.englishapp.feature.core.view.button.CustomButton
import com.example.englishapp.feature.main.view.MainActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import java.util.concurrent.TimeUnit
import motivation.view.MotivationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import plan.PlanFragment
import prinerel.view.PrineRelFragment
import profile.actions.ProfileListFragment
import results.ResultBusProvider
import router.DeferredFactory
import welcome.level.WsWelcomeLevelFragment
import welcome.result.ResultTestFragment
import welcome.testkit.SubscriptionPaywall
import welcome.testkit.composeTexts
import welcome.testkit.clickText

/**
 * A new user on a fresh install, through the screens as the program hands them on: splash, the
 * onboarding steps, the level test and its result, the plan, the subscription paywall left unpaid,
 * Google sign-in, the profile list, the main host.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NewUserFlowTest {
    @get:Rule
    val backend = BackendRule(compose = true)

    @get:Rule
    val paywall = SubscriptionPaywall()

    private lateinit var activity: MainActivity

    @After
    fun stop() {
        GoogleSignIn.signedInAccount = null
    }

    @Test
    fun newUserGoesFromTheSplashToTheMainHost() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { current() is WelcomeLanguageFragment }
        pickFirstAndContinue(R.id.rvLanguage)
        waitFor { current() is MotivationFragment }
        pickFirstAndContinue(R.id.rvMotivation)
        waitFor { current() is ContentFragment }
        pickFirstAndContinue(R.id.rvContent)
        waitFor { current() is PrineRelFragment }
        view(R.id.btnContinue).performClick()

        // Word cards: "I know" on each until the program moves on to the level check.
        waitFor { current() is TrainingWordWelcomeFragment }
        waitFor { current() is CheckLevelFragment || false.also { view(R.id.llKnow).performClick(); idle(300) } }
        view(R.id.btnContinue).performClick()

        // The grammar test's cards from the stand-in, then the level card's Continue.
        waitFor { current() is WsWelcomeLevelFragment }
        for ((question, answer) in listOf("She ... to work every day." to "goes", "They ... football now." to "are playing",
                "I ... this film last week." to "saw", "We ... here since 2010." to null,
                "If I ... rich, I would travel." to null, "By next year she ... her degree." to null)) {
            waitFor { textView(question) != null && (answer == null || button(answer) != null) }
            (if (answer == null) textView("I don't know") else button(answer))!!.performClick()
            waitFor { textView(question) == null }
        }
        waitFor { button("Continue") != null }
        button("Continue")!!.performClick()

        // The result animates, then the plan opens; its Continue takes the paywall step (paywall_type "subs").
        waitFor { current() is ResultTestFragment }
        waitFor { current() is PlanFragment }
        view(R.id.btnContinue).findViewById<View>(R.id.tvTitle).performClick()
        waitFor { current() is SubscriptionFragment && activity.getString(R.string.subscription_action) in texts() }

        // Unpaid: Back offers to go on without it. Its Continue goes to the main host (no sign-in is handed on).
        activity.onBackPressedDispatcher.onBackPressed()
        val continueText = activity.getString(R.string.paywall_common_character_continue)
        waitFor { continueText in texts() }
        click(continueText)
        waitFor { current() is MainHostFragment }

        // The auth welcome, opened by its router screen (nothing in the flow hands on to it).
        ResultBusProvider.provide().navigateTo(DeferredFactory.create(creator = WelcomeScreen))
        waitFor { current() is WelcomeFragment && activity.getString(R.string.auth_continue) in texts() }
        repeat(2) { click(activity.getString(R.string.auth_continue)); idle(1000) }
        waitFor { activity.getString(R.string.auth_google_sign_in) in texts() }
        GoogleSignIn.signedInAccount = GoogleSignInAccount("google-id-token", "user@example.com")
        click(activity.getString(R.string.auth_google_sign_in))
        var started: Intent? = null
        waitFor { shadowOf(activity).peekNextStartedActivityForResult()?.also { started = it.intent } != null }
        shadowOf(activity).receiveResult(started!!, Activity.RESULT_OK, Intent())

        // The account's character on the profile list; choosing it opens the main host.
        waitFor { current() is ProfileListFragment }
        val list = view(R.id.rvProfile) as RecyclerView
        @Suppress("UNCHECKED_CAST")
        val items = { (list.adapter as AsyncListDifferDelegationAdapter<ProfileListItem>).items.orEmpty() }
        waitFor { items().any { it is ProfileListItem.ProfileItem } && layout(list) == items().size }
        val row = items().indexOfFirst { it is ProfileListItem.ProfileItem }
        list.getChildAt(row).performClick()
        waitFor { current() is MainHostFragment }
        assertEquals((items()[row] as ProfileListItem.ProfileItem).response.id,
            AppComponent.from(activity).tokenHelperProvider.get().getProfileId())
        assertTrue(backend.state.accounts.values.any { it.firebaseToken == "google-id-token" })
    }

    /** Taps the first row of the list, then the continue button it shows. */
    private fun pickFirstAndContinue(listId: Int) {
        val list = view(listId) as RecyclerView
        waitFor { layout(list) > 0 }
        list.getChildAt(0).performClick()
        waitFor { view(R.id.flContinue).visibility == View.VISIBLE }
        view(R.id.btnContinue).performClick()
    }

    private fun layout(list: RecyclerView): Int {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        return list.childCount
    }

    private fun current() = activity.supportFragmentManager.findFragmentById(R.id.container)

    private fun view(id: Int): View = current()!!.requireView().findViewById(id)

    private fun textViews(view: View = activity.window.decorView): List<TextView> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun textView(text: String) = textViews().firstOrNull { it.text.toString() == text }

    /** A button's label: CustomButton takes taps on its label. */
    private fun button(text: String) =
        textViews().firstOrNull { it.text.toString() == text && generateSequence(it.parent) { p -> p.parent }.any { v -> v is CustomButton } }

    private fun idle(ms: Long) = repeat((ms / 50).toInt()) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }

    private fun waitFor(condition: () -> Boolean) = welcome.testkit.waitFor({ "timed out on ${current()}: ${texts() + textViews().map { it.text }}" }, condition = condition)

    private fun texts() = composeTexts(activity)

    private fun click(text: String) = clickText(activity, text)
}
