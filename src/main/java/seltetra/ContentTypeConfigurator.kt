/*
 * Applies the insets chosen by RootInsetsApplier (the status bars) to the view as padding.
 */
package seltetra

import dev.chrisbanes.insetter.InsetterApplyTypeDsl as TypeInsetsBuilder

internal object ContentTypeConfigurator : (TypeInsetsBuilder) -> Unit {

    override fun invoke(builder: TypeInsetsBuilder): Unit = with(builder) {
        padding()
    }
}
