/*
 * Shared () -> Unit callback that does nothing when invoked.
 */
package app.topup

object TopUpNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
