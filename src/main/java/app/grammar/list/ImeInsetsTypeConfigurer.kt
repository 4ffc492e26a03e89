package app.grammar.list

import dev.chrisbanes.insetter.InsetterApplyTypeDsl as TypeInsetsBuilder

/**
 * Used by ListInsetsConfigurer; it pads the list by the insets.
 */
object ImeInsetsTypeConfigurer : (TypeInsetsBuilder) -> Unit {
    override fun invoke(p1: TypeInsetsBuilder) {
        p1.padding()
    }
}
