/*
 * Insetter setup for the root layout: navigation-bar insets are applied as padding through
 * NavigationTypeSetup.
 */
package motivation.view

import dev.chrisbanes.insetter.InsetterDsl

object CoordinatorInsets : (InsetterDsl) -> Unit {
    override fun invoke(
        toolbarBuilder: InsetterDsl
    ) {
        with(toolbarBuilder) {
            type(
                navigationBars = true,
                f = NavigationTypeSetup
            )
        }
    }
}
