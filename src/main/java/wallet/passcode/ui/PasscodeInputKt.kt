/*
 * Shows numeric passcode entry as a row of dots. PasscodeInput wraps a BasicTextField whose
 * decoration box draws only PasscodeDots and never places the inner text field, so the digits stay
 * hidden. Each edit is filtered to digits and passed to onValueChange only if it fits within
 * amount. onValueFill runs when the length equals amount. The field's state is rebuilt only from
 * the text parameter, so the caller must feed the accepted value back in for the dots to advance.
 */
package wallet.passcode.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import colors.AppColors
import kotlinx.coroutines.launch

/**
 * Stroke width in dp for unselected rings; the radius is also cut by half this width so the ring
 * stays inside its canvas.
 */
private const val dotSpacing = 1f

@Composable
fun PasscodeDot(
    selected: Boolean,
    modifier: Modifier = Modifier,
    size: Dp = 16.dp,
    activeColor: Color = AppColors.dotActive,
    inactiveColor: Color = AppColors.dotInactive,
) {
    val half = size / 2
    Canvas(
        modifier = modifier.wrapContentSize(Alignment.Center).size(size)
    ){
        val spacing = dotSpacing.dp.toPx()

        if (selected) {
            drawCircle(
                color = activeColor,
                radius = half.toPx()
            )
        } else {
            // Taking half the stroke off the radius keeps the outline inside the box: at 16dp size
            // and a 1dp stroke the radius is 7.5dp, so the outer edge reaches exactly 8dp.
            drawCircle(
                color = inactiveColor,
                radius = half.toPx() - spacing / 2,
                style = Stroke(width = spacing)
            )
        }
    }
}

@Composable
fun PasscodeDots(
    amount: Int,
    value: String,
    dotSize: Dp = 16.dp,
) {
    Row(
        modifier = Modifier.height(dotSize),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (i in 0 until amount) {
            // Dot i is filled when value has more than i characters: with amount 4 and "12", dots
            // 0 and 1 are filled.
            PasscodeDot(i < value.length, size = dotSize)
            // The 12dp gap goes only between dots, never after the last one.
            if (i != amount - 1) Spacer(Modifier.width(12.dp))
        }
    }
}

@Composable
fun PasscodeInput(
    amount: Int,
    modifier: Modifier = Modifier,
    text: String = "",
    onValueChange: (String) -> Unit,
    onValueFill: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Keyed on text: a fresh TextFieldValue with the cursor at the end is built whenever the
    // caller passes new text, and typing alone never changes it.
    val value = remember(text) {
        mutableStateOf(
            TextFieldValue(
                text,
                TextRange(text.length)
            )
        )
    }
    BasicTextField(
        value = value.value,
        onValueChange = {
            scope.launch {

                // Non-digits are stripped before the length checks, so "12a3" counts as "123".
                val text = it.text.filter { it.isDigit() }

                // Longer input is dropped, not cut short, so the caller never sees it and the
                // field keeps its earlier value.
                if (text.length <= amount)
                    onValueChange(text)

                // Runs on each change whose filtered length equals amount, after onValueChange has
                // already reported the full code.
                if (text.length == amount)
                    onValueFill()
            }
        },
        modifier = modifier,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number
        ),
        decorationBox = {
            PasscodeDots(amount, value = value.value.text)
        }
    )
}
