package app.welcome5

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

/**
 * Insetter apply-type block that applies the selected insets as padding.
 */
object ImeInsets : (InsetterApplyTypeDsl) -> Unit {
    override fun invoke(builder: InsetterApplyTypeDsl) {
        builder.padding()
    }
}
