package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import m0.e3_2
import y.n2_2

object ThemedContainer {
    @Composable
    fun ThemedContent(content: @Composable () -> Unit) {
        e3_2.a {
            // Inside the e3_2.a wrapper, n2_2.a_5 is set to null for everything in content.
            CompositionLocalProvider(
                n2_2.a_5 provides null,
                content = content
            )
        }
    }
}
