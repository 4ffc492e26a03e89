package app.grammar.list

import dev.chrisbanes.insetter.InsetterApplyTypeDsl as TypeInsetsBuilder

/**
 * Used by FabInsetsConfigurer; it keeps the back button clear of the insets by its margin.
 */
object SystemBarsInsetsTypeConfigurer : (TypeInsetsBuilder) -> Unit {
    override fun invoke(p1: TypeInsetsBuilder) {
        p1.margin()
    }
}
