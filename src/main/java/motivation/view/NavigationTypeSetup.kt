/*
 * Inset type setup that applies the selected insets, here navigation bars, as padding.
 */
package motivation.view

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

object NavigationTypeSetup : (InsetterApplyTypeDsl) -> Unit {
    override fun invoke(
        typeInsets: InsetterApplyTypeDsl
    ) {
        with(typeInsets) {
            padding()
        }
    }
}
