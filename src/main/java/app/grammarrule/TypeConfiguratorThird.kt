package app.grammarrule

import dev.chrisbanes.insetter.InsetterApplyTypeDsl as e_2

/**
 * Pads by the insets; given to type() for nsvContainer.
 */
object TypeConfiguratorThird : (e_2) -> Unit {

    override fun invoke(builder: e_2) {
        builder.padding()
    }

}
