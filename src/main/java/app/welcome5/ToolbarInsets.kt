/*
 * Insetter configuration that pads the toolbar by the status bar and display cutout insets, using
 * ImeInsets.
 */
package app.welcome5

import dev.chrisbanes.insetter.InsetterDsl

object ToolbarInsets : (InsetterDsl) -> Unit {
    override fun invoke(builder: InsetterDsl) {
        builder.type(
            statusBars = true,
            displayCutout = true,
            f = ImeInsets
        )
    }
}
