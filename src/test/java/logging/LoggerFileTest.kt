/*
 * Writes a debug line and an error through a Logger rooted in the app's files directory, then
 * reads logFile to check that both are in it.
 */
package logging

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoggerFileTest {
    @Test
    fun appLoggerKeepsTheLogInLogFile() {
        val logger = Logger(RuntimeEnvironment.getApplication().filesDir)
        // The tag set first shows up in the debug line as D/LMS.
        logger.tag("LMS"); logger.log("hello-debug")
        logger.error("hello-error")
        val text = logger.logFile().readText()
        assertTrue(text.contains("D/LMS") && text.contains("hello-debug"))
        // Errors go to the same file as debug lines.
        assertTrue(text.contains("hello-error"))
    }
}
