/*
 * Sets up Insetter for the fragment's root layout. It takes only status bar insets, and
 * ContentTypeConfigurator applies them as padding.
 */
package seltetra

import dev.chrisbanes.insetter.InsetterDsl as InsetsBuilder

internal object RootInsetsApplier : (InsetsBuilder) -> Unit {

    override fun invoke(builder: InsetsBuilder): Unit = with(builder) {
        type(
            statusBars = true,
            captionBar = false,
            navigationBars = false,
            f = ContentTypeConfigurator,
        )
    }
}
