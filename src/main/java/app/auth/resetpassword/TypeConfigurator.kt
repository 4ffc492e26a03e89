package app.auth.resetpassword

import insets.TypeInsetsBuilder

/**
 * Used as typeTransformers for the toolbar insets; applies padding.
 */
object TypeConfigurator : (TypeInsetsBuilder) -> Unit {
    override fun invoke(typeInsetsBuilder: TypeInsetsBuilder) {
        typeInsetsBuilder.padding()
    }
}
