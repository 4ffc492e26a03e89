package app.dialogue.analytics

import app.di.AppComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import welcome.testkit.BackendRule
import welcome.testkit.signedInLearner

/**
 * A finished dialogue's result reaches the backend stand-in through the app's finish
 * action; the hearts left become the dialogue's stars and cups, kept at their best, and the
 * dialogue shows them when loaded again.
 */
@RunWith(RobolectricTestRunner::class)
class FinishDialogueTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun heartsLeftBecomeTheDialoguesCupsKeptAtTheirBest() = runBlocking {
        val state = backend.state
        val learner = signedInLearner(state)
        val app = AppComponent.from(RuntimeEnvironment.getApplication())
        val finish = AppComponent.getFinishDialogueActionProvider(app).get()
        val energy = state.energyNow(learner)

        val end = finish.finish("2", "2", "session-1", null, null, null, null)!!
        assertEquals(2, end.cups?.progress)
        assertEquals(energy - end.energy_spent, end.energy_now)
        // A worse second try keeps the dialogue's best.
        assertEquals(2, finish.finish("2", "1", "session-2", null, null, null, null)!!.cups?.progress)

        val dialog = AppComponent.getStoryDialogUseCaseProvider(app).get().invoke(2)
        assertEquals(2, dialog.stars)
        assertEquals(2, dialog.cups?.progress)
    }
}
