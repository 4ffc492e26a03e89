package app.amount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

// Drive the field from local state so the preview actually
// accepts typed input.
@Composable
internal fun StatefulTextPreview() {
    var text by remember { mutableStateOf("0") }
    // A maximum of "100" and no-op callbacks let the preview show the field without any real
    // actions.
    StringTextField(
        value = text,
        onValueChange = { text = it },
        onDone = EmptyAmountChangeLambda,
        maxAmount = "100",
        currencyButtonState = WalletButtons.rememberButtonState(
            onClick = EmptyUnitLambda,
        ),
    )
}
