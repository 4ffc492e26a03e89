/*
 * Turns the insets chosen by NavigationInsetsApplier into margin, so the view itself shifts.
 */
package seltetra

import dev.chrisbanes.insetter.InsetterApplyTypeDsl as TypeInsetsBuilder

internal object NavigationTypeConfigurator : (TypeInsetsBuilder) -> Unit {

    override fun invoke(builder: TypeInsetsBuilder): Unit = with(builder) {
        margin()
    }
}
