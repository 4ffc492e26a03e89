/*
 * Renders InputField with empty text, the error flag set and text changes ignored.
 */
package app.amount

import androidx.compose.runtime.Composable

val ErrorTextLambda: @Composable () -> Unit = {
    InputField(
        text = "",
        isError = true,
        errorText = "errorText",
        onTextChange = NoOpStringLambda
    )
}
