/*
 * Wraps the foundation BasicTextField so that one TextFieldColors set drives both the editable
 * text and the Material decoration around it. The top-level TextFieldImpl function resolves the
 * colors (TextFieldImpl.colors() unless the caller passes some) and takes the text color from the
 * enabled flag and the cursor color from the error flag. It then hands the same colors, value and
 * interaction source to TextFieldImpl.decoratedTextField inside the decoration box. That box
 * receives the inner editable text as a lambda and lays it out with the placeholder and any other
 * slots.
 */
package app.textfield

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import colors.ContentPrimary
import colors.ContentSecondary
import colors.ErrorColor
import colors.Transparent

/**
 * The app's text field: a BasicTextField decorated by [TextFieldImpl.decoratedTextField] with the
 * app palette. The default container is PaddingValues(), which is zero padding on every side.
 */
@Composable
fun TextFieldImpl(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = TextStyle.Default,
    placeholder: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    colors: TextFieldColors = TextFieldImpl.colors(),
) {
    // Remembered so the same source outlives recompositions. BasicTextField reports focus and
    // press interactions to it, and the decoration box reads them back. If the two got different
    // instances, the decoration would never see the field as focused.
    val interactionSource = remember { MutableInteractionSource() }
    // The color from colors.textColor(enabled) is merged last, so it overrides any color in the
    // caller's textStyle. For example, a red style passed with enabled = false still renders in
    // disabledTextColor. The cursor uses errorCursorColor only when isError is true. The
    // decoration box passes VisualTransformation.None, so it sees the raw value. It also leaves
    // container at its default, which adds no content padding, and label and icons stay unset
    // here.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyle.merge(TextStyle(color = colors.textColor(enabled).value)),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor(isError).value),
        decorationBox = { inner ->
            TextFieldImpl.decoratedTextField(
                value, inner, enabled, singleLine, VisualTransformation.None, interactionSource,
                isError, placeholder, colors = colors
            )
        }
    )
}

/**
 * Shares its name with the top-level TextFieldImpl function, which Kotlin allows because one is a
 * function and the other an object. A qualified call such as TextFieldImpl.colors() resolves to
 * this object's member. In colors(), labelColor is forwarded only as focusedLabelColor, so the
 * unfocused and disabled label colors keep the Material defaults. decoratedTextField forwards
 * container as contentPadding and leaves label and icon slots empty unless a caller supplies them.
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
    ): TextFieldColors = TextFieldDefaults.textFieldColors(
        textColor = textColor,
        disabledTextColor = disabledTextColor,
        backgroundColor = backgroundColor,
        cursorColor = cursorColor,
        errorCursorColor = errorCursorColor,
        focusedIndicatorColor = focusedIndicatorColor,
        unfocusedIndicatorColor = unfocusedIndicatorColor,
        disabledIndicatorColor = disabledIndicatorColor,
        errorIndicatorColor = errorIndicatorColor,
        leadingIconColor = leadingIconColor,
        disabledLeadingIconColor = disabledLeadingIconColor,
        errorLeadingIconColor = errorLeadingIconColor,
        trailingIconColor = trailingIconColor,
        disabledTrailingIconColor = disabledTrailingIconColor,
        errorTrailingIconColor = errorTrailingIconColor,
        focusedLabelColor = labelColor,
    )

    /**
     * Decorates [innerTextField] with the optional slots, using [colors] and [container]
     * padding by default.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun decoratedTextField(
        value: String,
        innerTextField: @Composable () -> Unit,
        enabled: Boolean,
        singleLine: Boolean,
        visualTransformation: VisualTransformation,
        interactionSource: InteractionSource,
        isError: Boolean = false,
        placeholder: @Composable (() -> Unit)? = null,
        label: @Composable (() -> Unit)? = null,
        leadingIcon: @Composable (() -> Unit)? = null,
        trailingIcon: @Composable (() -> Unit)? = null,
        colors: TextFieldColors = colors(),
        container: PaddingValues = PaddingValues(),
    ): Unit = TextFieldDefaults.TextFieldDecorationBox(
        value = value,
        innerTextField = innerTextField,
        enabled = enabled,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        isError = isError,
        placeholder = placeholder,
        label = label,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        colors = colors,
        contentPadding = container,
    )
}
