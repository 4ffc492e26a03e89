package com.example.englishapp.feature.lstar.view

import android.os.Parcel
import app.lstar.LstarFragment
import app.host.startup.MainHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import lstar2.LstarArg
import lstar2.LstarFrom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.letmespeak.R
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import results.ResultBusProvider
import welcome.testkit.BackendRule
import welcome.testkit.launchSignedIn
import welcome.testkit.newUser
import welcome.testkit.waitFor
import welcome.testkit.clickText
import welcome.testkit.composeTexts

/**
 * The LSTAR explainer opens by its screen (source.SourceScreen) over the profile tab, from its game
 * balance card, and shows the LSTAR rate; Back closes it onto the profile, and "Got it" closes it with
 * its close result; its argument survives a parcel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LstarJobTest {
    @get:Rule
    val backend = BackendRule(compose = true)

    @Test
    fun explainerShowsTheRateAndCloses() {
        val activity = launchSignedIn(backend.state, backend.state.newUser())
        val fragments = { activity.supportFragmentManager.fragments }
        waitFor { fragments().any { it is MainHostFragment && it.view != null } }
        activity.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.tab_profile
        waitFor { "Game balance" in composeTexts(activity) }
        clickText(activity, "Game balance")
        waitFor { "820 LSTAR = $1" in composeTexts(activity) }
        assertTrue(fragments().any { it is LstarFragment })

        // Back closes the explainer (the screen it was opened over stays, and the app with it)
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { fragments().none { it is LstarFragment } }
        assertFalse(activity.isFinishing)

        var closed = false
        ResultBusProvider.provide().setResultListener("lstar_result_key_close") { closed = it == true }
        clickText(activity, "Game balance")
        waitFor { "820 LSTAR = $1" in composeTexts(activity) }
        clickText(activity, activity.getString(R.string.reward_lstar_got_it))
        waitFor { closed && fragments().none { it is LstarFragment } }

        val parcel = Parcel.obtain()
        LstarArg(LstarFrom.Paywall).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(LstarArg(LstarFrom.Paywall), LstarArg.createFromParcel(parcel))
    }
}
