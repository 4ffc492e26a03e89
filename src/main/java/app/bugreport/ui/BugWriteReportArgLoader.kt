/*
 * Supplies the bug report argument from saved state as a no-argument function.
 */
package app.bugreport.ui

import androidx.lifecycle.SavedStateHandle
import app.bugreport.BugWriteReportArg

internal class BugWriteReportArgLoader(private val savedStateHandle: SavedStateHandle) : () -> BugWriteReportArg {
    override fun invoke(): BugWriteReportArg {
        // Throws IllegalArgumentException when the key is absent or holds null.
        return requireNotNull(savedStateHandle.get<BugWriteReportArg>("arg_bug_write_report"))
    }
}
