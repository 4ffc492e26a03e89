package app.grammar.list

import dev.chrisbanes.insetter.InsetterApplyTypeDsl as TypeInsetsBuilder

/**
 * Used by RootInsetsConfigurer; it pads by the insets, as
 * ImeInsetsTypeConfigurer does.
 */
object NavigationBarsInsetsTypeConfigurer : (TypeInsetsBuilder) -> Unit {
    override fun invoke(p1: TypeInsetsBuilder) {
        p1.padding()
    }
}
