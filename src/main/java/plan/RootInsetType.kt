/*
 * Pads a view by its selected insets; the plan screen uses it for navigation bars.
 */
package plan

import dev.chrisbanes.insetter.InsetterApplyTypeDsl

internal object RootInsetType : (InsetterApplyTypeDsl) -> Unit {
    override fun invoke(dsl: InsetterApplyTypeDsl) {
        dsl.padding()
    }
}
