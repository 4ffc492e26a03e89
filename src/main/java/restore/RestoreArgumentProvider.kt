/*
 * Reads the RestoreArg stored under arg_restore in the saved state handle, throwing
 * IllegalArgumentException when absent.
 */
package restore

import app.restore.RestoreArg
import androidx.lifecycle.SavedStateHandle

internal class RestoreArgumentProvider(private val handle: SavedStateHandle) : () -> RestoreArg {

    override fun invoke(): RestoreArg {
        return handle.get<RestoreArg>("arg_restore")
            ?: throw IllegalArgumentException("Required value was null.")
    }
}
