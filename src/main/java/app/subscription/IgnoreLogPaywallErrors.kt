/*
 * Error callback for paywall logging that discards any error, null included.
 */
package app.subscription

import com.selnodex.errors.SelnodexError
import com.selnodex.utils.ErrorCallback

object IgnoreLogPaywallErrors : ErrorCallback {
    override fun onResult(error: SelnodexError?) {}
}
