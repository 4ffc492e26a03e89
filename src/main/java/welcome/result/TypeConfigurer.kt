package welcome.result

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

/**
 * Stateless singleton passed as a configurer; the inset it is given becomes padding.
 */
object TypeConfigurer : (InsetterApplyTypeDsl) -> Unit {
    override fun invoke(builder: InsetterApplyTypeDsl) {
        builder.padding()
    }
}
