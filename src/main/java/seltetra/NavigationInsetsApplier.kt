/*
 * Sets up Insetter for the navigation icon in SelteTraFragment by choosing which system bars it
 * reacts to.
 */
package seltetra

import dev.chrisbanes.insetter.InsetterDsl as InsetsBuilder

internal object NavigationInsetsApplier : (InsetsBuilder) -> Unit {

    override fun invoke(builder: InsetsBuilder): Unit = with(builder) {
        // Status bars are left to the root layout. Caption and navigation bar insets go to
        // NavigationTypeConfigurator.
        type(
            statusBars = false,
            captionBar = true,
            navigationBars = true,
            f = NavigationTypeConfigurator,
        )
    }
}
