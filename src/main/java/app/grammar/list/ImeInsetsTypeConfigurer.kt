package app.grammar.list

import app.insets.TypeInsetsBuilder

/**
 * Used by ListInsetsConfigurer; it applies imeOrNavigation to the list.
 */
object ImeInsetsTypeConfigurer : (TypeInsetsBuilder) -> Unit {
    override fun invoke(p1: TypeInsetsBuilder) {
        p1.imeOrNavigation()
    }
}
