/*
 * Checks how requestFlow results reach the collectors, in one combined order of callbacks.
 */
package flows

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class RequestFlowTest {

    @Test
    fun loadingWrapsTheResultAndFailuresGoToOnError() = runBlocking {
        val steps = mutableListOf<String>()
        requestFlow { 42 }.collectResult({ steps += "loading $it" }) { steps += "value $it" }
        // With null in place of the loading callback, a failing flow adds only its error and no
        // loading or value entries.
        requestFlow<Int> { error("boom") }.collectRequest(null, { steps += "error ${it.message}" }) { steps += "value $it" }
        assertEquals(listOf("loading true", "value 42", "loading false", "error boom"), steps)
    }
}
