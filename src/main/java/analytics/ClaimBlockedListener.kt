/*
 * A single-method callback for a blocked claim, so a lambda can implement it.
 */
package analytics

fun interface ClaimBlockedListener {

	fun onClaimBlocked(reason: String)
}
