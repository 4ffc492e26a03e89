/*
 * Insetter type callback that applies the chosen window insets as view padding.
 */
package app.auth.resetpassword

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

object TypeConfigurator : (InsetterApplyTypeDsl) -> Unit {
    override fun invoke(typeInsetsBuilder: InsetterApplyTypeDsl) {
        typeInsetsBuilder.padding()
    }
}
