/*
 * Builds WelcomeFoundViewModel directly, with a SavedStateHandle holding its argument and the test
 * kit's router, welcome state and dialog player, then drives it through onSelected and onAction.
 * The kit idles until the store's state matches each expectation. lastForward reads back the
 * screen the router was asked to open and its arguments.
 */
package com.example.englishapp.feature.welcome.found.view

import androidx.lifecycle.SavedStateHandle
import app.analytics.Analytics
import app.found.item.ItemSource
import app.motivation.MotivationArg
import app.onboarding.OnboardingStepMapperImpl
import app.welcome3.WelcomeFoundArg
import dispatchers.DispatcherFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import welcome.progress.WelcomeProgressModel
import welcome.testkit.WelcomeTestKit

/**
 * "how did you find us" lists the sources, a tap toggles a source, and continue goes on to
 * the motivation screen with the flow's progress.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WelcomeFoundJobTest {

    @Test
    fun pickSourcesThenContinueToMotivation() {
        val kit = WelcomeTestKit()
        val viewModel = WelcomeFoundViewModel(
            SavedStateHandle(mapOf("arg_welcome_found" to WelcomeFoundArg(WelcomeProgressModel(100, 8)))),
            DispatcherFactory(),
            Analytics(),
            kit.router,
            OnboardingStepMapperImpl(),
            kit.welcomeState,
            kit.dialogPlayer,
        )
        val state = { viewModel.store.state.value }
        kit.idleUntil { state().welcomeProgress.currentProgress == 12 }
        assertEquals(12, state().welcomeProgress.currentProgress)
        // One item for each ItemSource value.
        assertEquals(ItemSource.values().size, state().items.size)

        val friend = state().items.first { it.source == ItemSource.friend }
        val youtube = state().items.first { it.source == ItemSource.youtube }
        viewModel.onSelected(friend)
        viewModel.onSelected(youtube)
        kit.idleUntil { state().flaggedTitles.size == 2 }
        assertEquals(setOf(ItemSource.friend, ItemSource.youtube), state().flaggedTitles.toSet())
        // Selecting friend a second time unflags it, leaving only youtube.
        viewModel.onSelected(friend)
        kit.idleUntil { state().flaggedTitles.size == 1 }
        assertEquals(listOf(ItemSource.youtube), state().flaggedTitles)

        viewModel.onAction()
        val opened = kit.lastForward()
        assertEquals("motivation.view.MotivationFragment", opened.fragment)
        // The motivation screen receives the same progress of 12 that this screen's state shows.
        assertEquals(12, opened.arguments.getParcelable<MotivationArg>("arg_motivation")!!.welcomeProgress.currentProgress)
    }
}
