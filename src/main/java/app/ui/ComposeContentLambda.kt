package app.ui

import androidx.compose.runtime.Composable
import m0.i4_2

/** Top-level content lambda for Compose. */
@Suppress("FunctionName")
internal fun ComposeContentLambda(content: i4_2): @Composable () -> Unit =
    { ShowBottomSheetEffect(content) }
