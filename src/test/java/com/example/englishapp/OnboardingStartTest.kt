package com.example.englishapp

import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.fragments3.WelcomeFoundFragment
import app.welcome5.WelcomeLanguageFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.example.englishapp.feature.main.view.MainActivity
import motivation.view.MotivationFragment
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import welcome.testkit.BackendRule
import welcome.testkit.clickNode
import welcome.testkit.clickText
import welcome.testkit.composeNodes
import welcome.testkit.composeTexts

/**
 * The onboarding as a user meets it: on a fresh install the app opens the language screen, the
 * languages come from the backend, a tap on one shows "continue", and continue opens "how did
 * you find us" (popup_found_us_enabled is on): a tap on a source, then its continue opens the
 * motivation screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OnboardingStartTest {
    @get:Rule
    val backend = BackendRule(compose = true)

    @Before
    fun startBackend() {
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("popup_found_us_enabled" to true))
    }

    @After
    fun stopBackend() {
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("popup_found_us_enabled" to false))
    }

    @Test
    fun pickALanguageAndASourceAndContinue() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val current = { activity.supportFragmentManager.findFragmentById(R.id.container) }
        waitFor { current() is WelcomeLanguageFragment }
        val list = { current()!!.requireView().findViewById<RecyclerView>(R.id.rvLanguage) }
        waitFor { (list().adapter?.itemCount ?: 0) > 0 }
        waitFor {
            list().measure(0, 0)
            list().layout(0, 0, 360, 640)
            list().childCount > 0
        }
        list().getChildAt(0).performClick()
        val continueBar = { current()!!.requireView().findViewById<android.view.View>(R.id.flContinue) }
        waitFor { continueBar().visibility == android.view.View.VISIBLE }
        current()!!.requireView().findViewById<android.view.View>(R.id.btnContinue).performClick()
        val friend = activity.getString(R.string.welcome_about_from_a_friend)
        waitFor { current() is WelcomeFoundFragment && friend in composeTexts(activity) }
        clickText(activity, friend)
        ShadowLooper.idleMainLooper()
        // The continue button is the screen's last clickable.
        clickNode(composeNodes(activity).last { it.config.getOrNull(SemanticsActions.OnClick) != null })
        waitFor { current() is MotivationFragment }
    }

    private fun waitFor(condition: () -> Boolean) = welcome.testkit.waitFor(step = 0, condition = condition)
}
