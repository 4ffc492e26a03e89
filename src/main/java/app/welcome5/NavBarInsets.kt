/*
 * Insetter apply-type block that applies the navigation bar insets as padding.
 */
package app.welcome5

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

object NavBarInsets : (InsetterApplyTypeDsl) -> Unit {
    override fun invoke(builder: InsetterApplyTypeDsl) {
        builder.padding()
    }
}
