/*
 * Makes Insetter apply the chosen inset types as the view's padding.
 */
package app.settings.music

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

internal object SwitchTypeConfigurer : (InsetterApplyTypeDsl) -> Unit{
    override fun invoke(typeBuilder: InsetterApplyTypeDsl) {
        typeBuilder.padding()
    }
}
