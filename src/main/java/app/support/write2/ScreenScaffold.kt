/*
 * Builds the screen body by passing the scaffold padding through y1_2.f, then handing the result
 * to WriteMessageForm with the loading flag, form state, attached files and the three callbacks.
 */
package app.support.write2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import diagnostics.y1_2
import messagestate.WriteMessageState

internal class ScreenScaffold(
    private val state: WriteMessageState,
    private val onBack: () -> Unit,
    private val onSend: (String) -> Unit,
    private val onAttach: () -> Unit
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val content = y1_2.f(Modifier.padding(paddingValues))
        // The arguments are positional, so their order has to match WriteMessageForm's parameter
        // order.
        WriteMessageForm(
            content,
            state.isLoading,
            state.formState,
            state.attachedFiles,
            onBack,
            onSend,
            onAttach
        )
    }
}
