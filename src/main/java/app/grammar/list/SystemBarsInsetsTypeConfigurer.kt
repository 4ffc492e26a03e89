package app.grammar.list

import app.insets.TypeInsetsBuilder

/**
 * Used by FabInsetsConfigurer; it applies systemBars to the back button.
 */
object SystemBarsInsetsTypeConfigurer : (TypeInsetsBuilder) -> Unit {
    override fun invoke(p1: TypeInsetsBuilder) {
        p1.systemBars()
    }
}
