/*
 * Pads a view by the navigation bar insets only.
 */
package app.faq2

import dev.chrisbanes.insetter.InsetterDsl

internal val faqSystemInsets: InsetterDsl.() -> Unit = {
    type(navigationBars = true) {
        padding()
    }
}
