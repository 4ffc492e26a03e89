package com.example.englishapp.feature.lstar.view

import android.os.Parcel
import androidx.lifecycle.SavedStateHandle
import app.analytics.Analytics
import com.github.terrakok.cicerone.Router
import dispatchers.DispatcherFactory
import lstar2.LstarArg
import lstar2.LstarFrom
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.orbitmvi.orbit.syntax.simple.intent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import text.label.LabelProvider

/** B12: the LSTAR explainer shows the rate label it is given; its argument survives a parcel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LstarJobTest {

    @Test
    fun explainerShowsTheRate() {
        val viewModel = LstarViewModel(
            SavedStateHandle(mapOf("arg_lstar" to LstarArg(LstarFrom.Reward))),
            DispatcherFactory(),
            object : LabelProvider {
                override fun getLabel() = "820 LSTAR = 1 USDC"
            },
            Analytics(),
            Router(),
        )
        viewModel.intent { }
        repeat(50) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        assertEquals("820 LSTAR = 1 USDC", viewModel.store.state.value.lstarRate)
        assertEquals("reward", viewModel.screenArgs.value.from.raw)

        val parcel = Parcel.obtain()
        LstarArg(LstarFrom.Paywall).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(LstarArg(LstarFrom.Paywall), LstarArg.createFromParcel(parcel))
    }
}
