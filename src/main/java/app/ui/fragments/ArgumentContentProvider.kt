/*
 * Supplies the ContentArg saved under "arg_content", throwing IllegalArgumentException when that
 * entry is missing.
 */
package app.ui.fragments

import androidx.lifecycle.SavedStateHandle
import app.welcome.arg.ContentArg

class ArgumentContentProvider(private val arguments: SavedStateHandle) : () -> ContentArg {

    override fun invoke(): ContentArg {
        return requireNotNull(arguments.get<ContentArg>("arg_content"))
    }
}
