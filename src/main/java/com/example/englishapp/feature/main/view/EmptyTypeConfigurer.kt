/*
 * Function object that configures a TypeInsetsBuilder by applying only its defaults.
 */
package com.example.englishapp.feature.main.view

import insets.TypeInsetsBuilder

object EmptyTypeConfigurer : (TypeInsetsBuilder) -> Unit {

    override fun invoke(builder: TypeInsetsBuilder) {
        TypeInsetsBuilder.applyDefaults(builder)
    }
}
