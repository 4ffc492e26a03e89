package app.textfield

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import b0.l_2
import fc.ContentPrimary
import fc.ContentSecondary
import fc.ErrorColor
import fc.Transparent
import m0.m1_2
import m0.t7
import m0.v7_2

/**
 * Every call forwards its arguments to v7_2 by position. The caller's parameter order must match
 * the order v7_2 expects. Many neighbouring parameters share the type Color, so swapping two of
 * them still compiles but sends each color to the wrong slot. The default container is
 * PaddingValues(), which is zero padding on every side.
 */
object TextFieldImpl {
    /**
     * Text field colors taken from the app palette. The indicator colors default to
     * [Transparent]; the visible border is drawn by a modifier instead.
     */
    @Composable
    fun colors(
        textColor: Color = ContentPrimary,
        disabledTextColor: Color = ContentSecondary,
        backgroundColor: Color = Transparent,
        cursorColor: Color = ContentPrimary,
        errorCursorColor: Color = ErrorColor,
        focusedIndicatorColor: Color = Transparent,
        unfocusedIndicatorColor: Color = Transparent,
        disabledIndicatorColor: Color = Transparent,
        errorIndicatorColor: Color = Transparent,
        leadingIconColor: Color = ContentPrimary,
        disabledLeadingIconColor: Color = ContentPrimary,
        errorLeadingIconColor: Color = ErrorColor,
        trailingIconColor: Color = ContentPrimary,
        disabledTrailingIconColor: Color = ContentSecondary,
        errorTrailingIconColor: Color = ErrorColor,
        labelColor: Color = ContentSecondary,
    ): m1_2 = v7_2.c(
        textColor,
        disabledTextColor,
        backgroundColor,
        cursorColor,
        errorCursorColor,
        focusedIndicatorColor,
        unfocusedIndicatorColor,
        disabledIndicatorColor,
        errorIndicatorColor,
        leadingIconColor,
        disabledLeadingIconColor,
        errorLeadingIconColor,
        trailingIconColor,
        disabledTrailingIconColor,
        errorTrailingIconColor,
        labelColor,
    )

    /**
     * Decorates [innerTextField] with the optional slots, using [colors] and [container]
     * padding by default.
     */
    @Composable
    fun decoratedTextField(
        value: String,
        innerTextField: @Composable () -> Unit,
        enabled: Boolean,
        singleLine: Boolean,
        visualTransformation: VisualTransformation,
        interactionSource: l_2,
        isError: Boolean = false,
        placeholder: @Composable (() -> Unit)? = null,
        label: @Composable (() -> Unit)? = null,
        leadingIcon: @Composable (() -> Unit)? = null,
        trailingIcon: @Composable (() -> Unit)? = null,
        colors: t7 = colors(),
        container: PaddingValues = PaddingValues(),
    ): Unit = v7_2.a(
        value,
        innerTextField,
        enabled,
        singleLine,
        visualTransformation,
        interactionSource,
        isError,
        placeholder,
        label,
        leadingIcon,
        trailingIcon,
        colors,
        container,
    )
}
