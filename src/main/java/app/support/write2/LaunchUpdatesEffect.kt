/*
 * Runs the attach intent and then hides the modal bottom sheet, both in one launched coroutine.
 */
package app.support.write2

import com.example.englishapp.feature.support.view.write.WriteMessageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState
import orbit.syntax.collectLatestIn

internal class LaunchUpdatesEffect(
    private val scope: CoroutineScope,
    private val model: WriteMessageViewModel,
    private val hostState: ModalBottomSheetState
) : () -> Unit {

    /**
     * Same shape as LaunchInitialEffect, but it sends the attach intent before hostState.hide().
     */
    override fun invoke() {
        // hostState.hide() is a suspending call, so it has to run inside this coroutine; invoke
        // itself returns without waiting.
        scope.launch {
            model.collectLatestIn { onAttach() }
            hostState.hide()
        }
    }
}
