package support

import android.graphics.Bitmap
import app.di.AppComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import wallet3.signUp
import welcome.testkit.BackendRule

/** A message to support as the program sends it (AppComponent's SupportUseCase), against the stand-in's support desk. */
@RunWith(RobolectricTestRunner::class)
class SupportRequestTest {
    @get:Rule
    val backend = BackendRule()
    private val app = AppComponent.from(RuntimeEnvironment.getApplication())

    @Test
    fun messageReachesTheDeskWithTheLoginTheScreenshotAndTheLogLast() = runBlocking {
        signUp(app, "ann@mail.test")
        AppComponent.getScreenshotRepositoryProvider(app).get().saveScreenshot(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        app.loggerProvider.get().logFile().writeText("started\n")

        AppComponent.getSupportUseCaseProvider(app).get()("Bug", "Crash\non start", emptyList(), true)

        val ticket = backend.state.supportTickets.single()
        assertEquals("ann@mail.test", ticket.account?.login)
        assertEquals("ann@mail.test", ticket.email)
        assertEquals("Bug - ann@mail.test", ticket.subject)
        assertEquals("Crash\non start", ticket.content)
        assertEquals("81127", ticket.group)
        assertEquals(listOf("case[attachments][0]" to "screenshot.jpeg", "case[attachments][1]" to "logs.txt"), ticket.attachments.toList())
    }
}
