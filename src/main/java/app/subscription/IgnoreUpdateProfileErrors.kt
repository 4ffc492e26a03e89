/*
 * Error callback for profile updates that discards any error, null included.
 */
package app.subscription

import com.selnodex.errors.SelnodexError
import com.selnodex.utils.ErrorCallback

object IgnoreUpdateProfileErrors : ErrorCallback {
    override fun onResult(error: SelnodexError?) {}
}
