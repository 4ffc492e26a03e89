/*
 * Pads a view by the status-bar and display-cutout insets, through SwitchTypeConfigurer.
 */
package app.settings.music

import dev.chrisbanes.insetter.InsetterDsl

internal object ToolbarInsetsConfigurer : (InsetterDsl) -> Unit {
    override fun invoke(builder: InsetterDsl) {
        builder.type(statusBars = true, displayCutout = true, f = SwitchTypeConfigurer)
    }
}
