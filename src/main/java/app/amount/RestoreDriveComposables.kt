/*
 * Bundles the restore-from-Drive panel content and the restore screen's top-bar actions as
 * composable properties.
 */
package app.amount

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object RestoreDriveComposables {
    val restoreFromDriveContent: @Composable ColumnScope.() -> Unit = RestoreFromDriveLambda
    val restoreScreenTopBarActions: @Composable () -> Unit = RestoreScreenLambda
}
