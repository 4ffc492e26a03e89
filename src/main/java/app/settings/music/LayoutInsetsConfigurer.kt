/*
 * Pads a view by the navigation-bar insets, with ToggleTypeConfigurer choosing padding.
 */
package app.settings.music

import dev.chrisbanes.insetter.InsetterDsl

internal object LayoutInsetsConfigurer : (InsetterDsl) -> Unit{
    override fun invoke(builder: InsetterDsl) {
        builder.type(navigationBars = true, f = ToggleTypeConfigurer)
    }
}
