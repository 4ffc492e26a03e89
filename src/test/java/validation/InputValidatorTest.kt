/*
 * Runs InputValidator.isValidEmail under Robolectric with a plain Application, so one well-formed
 * address passes while empty, local-part-only, domainless and space-containing inputs fail.
 */
package validation

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The e-mail rule of the create-account and reset-password forms. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InputValidatorTest {
    @Test
    fun acceptsOnlyEmailAddresses() {
        assertTrue(InputValidator.isValidEmail("learner@example.com"))
        assertFalse(InputValidator.isValidEmail(""))
        assertFalse(InputValidator.isValidEmail("learner"))
        assertFalse(InputValidator.isValidEmail("learner@"))
        // A space in the local part must fail even though an @ and a domain are both present.
        assertFalse(InputValidator.isValidEmail("two words@example.com"))
    }
}
