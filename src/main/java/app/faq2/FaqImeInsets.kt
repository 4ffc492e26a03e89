/*
 * Pads a view by the status bar and display cutout insets.
 */
package app.faq2

import dev.chrisbanes.insetter.InsetterDsl

internal val faqImeInsets: InsetterDsl.() -> Unit = {
    type(statusBars = true, displayCutout = true) {
        padding()
    }
}
