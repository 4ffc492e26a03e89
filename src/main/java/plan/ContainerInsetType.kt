/*
 * Applies the chosen window insets to a view as padding through the Insetter DSL.
 */
package plan

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

internal object ContainerInsetType : (InsetterApplyTypeDsl) -> Unit {
    override fun invoke(dsl: InsetterApplyTypeDsl) {
        dsl.padding()
    }
}
