/*
 * Insetter setup for the toolbar: status-bar and display-cutout insets become padding via
 * ContentTypeSetup, keeping content clear of both.
 */
package motivation.view

import dev.chrisbanes.insetter.InsetterDsl

object ToolbarInsets : (InsetterDsl) -> Unit {
    override fun invoke(
        toolbarBuilder: InsetterDsl
    ) {
        with(toolbarBuilder) {
            type(
                statusBars = true,
                displayCutout = true,
                f = ContentTypeSetup
            )
        }
    }
}
