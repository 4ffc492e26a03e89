/*
 * Insetter configuration that pads the content view by the navigation bar insets.
 */
package app.welcome5

import dev.chrisbanes.insetter.InsetterDsl

object ContentInsets : (InsetterDsl) -> Unit {
    override fun invoke(builder: InsetterDsl) {
        builder.type(
            navigationBars = true,
            f = NavBarInsets
        )
    }
}
