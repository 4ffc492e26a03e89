package app.grammar.list

import app.insets.TypeInsetsBuilder

/**
 * Used by RootInsetsConfigurer; it calls imeOrNavigation, the same call as
 * ImeInsetsTypeConfigurer.
 */
object NavigationBarsInsetsTypeConfigurer : (TypeInsetsBuilder) -> Unit {
    override fun invoke(p1: TypeInsetsBuilder) {
        p1.imeOrNavigation()
    }
}
