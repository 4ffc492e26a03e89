/*
 * Inset type setup that applies the chosen system-bar insets as view padding.
 */
package motivation.view

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

object ContentTypeSetup : (InsetterApplyTypeDsl) -> Unit {
    override fun invoke(
        typeInsets: InsetterApplyTypeDsl
    ) {
        with(typeInsets) {
            padding()
        }
    }
}
