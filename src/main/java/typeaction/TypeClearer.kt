/*
 * Clears the given TypeInsetsBuilder when called as a function.
 */
package typeaction

import app.insets.TypeInsetsBuilder

internal object TypeClearer : (TypeInsetsBuilder) -> Unit {
    override fun invoke(p1: TypeInsetsBuilder) {
        p1.clear()
    }
}
