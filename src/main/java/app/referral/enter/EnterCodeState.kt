/*
 * Holds the entry sheet's state: a progress flag, the code text and an error flag.
 */
package app.referral.enter

data class EnterCodeState(
    val isProgress: Boolean = false,
    val code: String = "",
    val isError: Boolean = false
)
