/*
 * Lambda that tells Insetter to apply insets as padding.
 */
package languagesettings

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

object TypeDefaults : (InsetterApplyTypeDsl) -> Unit {
    override fun invoke(type: InsetterApplyTypeDsl) {
        type.padding()
    }
}
