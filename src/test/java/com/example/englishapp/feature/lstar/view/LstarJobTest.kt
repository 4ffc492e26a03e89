package com.example.englishapp.feature.lstar.view

import android.os.Parcel
import app.lstar.LstarFragment
import app.welcome5.WelcomeLanguageFragment
import com.example.englishapp.feature.main.view.MainActivity
import lstar2.LstarArg
import lstar2.LstarFrom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import results.ResultBusProvider
import router.DeferredFactory
import source.SourceScreen
import welcome.testkit.BackendRule
import welcome.testkit.waitFor
import welcome.testkit.clickText
import welcome.testkit.composeTexts

/**
 * B12: the LSTAR explainer opens by its screen (ScreenActions.openSource) over the current one,
 * shows the LSTAR rate, and "Got it" closes it with its close result; its argument survives a
 * parcel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LstarJobTest {
    @get:Rule
    val backend = BackendRule(compose = true)

    @Test
    fun explainerShowsTheRateAndCloses() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragments = { activity.supportFragmentManager.fragments }
        waitFor { fragments().any { it is WelcomeLanguageFragment } }
        var closed = false
        val router = ResultBusProvider.provide()
        router.setResultListener("lstar_result_key_close") { closed = it == true }
        router.navigateTo(DeferredFactory.create(clearContainer = false, creator = SourceScreen(1)))
        waitFor { "820 LSTAR = $1" in composeTexts(activity) }
        assertTrue(fragments().any { it is LstarFragment })

        clickText(activity, activity.getString(R.string.reward_lstar_got_it))
        waitFor { closed && fragments().none { it is LstarFragment } }

        val parcel = Parcel.obtain()
        LstarArg(LstarFrom.Paywall).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(LstarArg(LstarFrom.Paywall), LstarArg.createFromParcel(parcel))
    }
}
