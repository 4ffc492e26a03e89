package validation

import android.util.Patterns

/**
 * Checks what the user typed into the sign-in forms before anything is sent.
 */
object InputValidator {
    fun isValidEmail(value: CharSequence): Boolean = Patterns.EMAIL_ADDRESS.matcher(value).matches()
}
