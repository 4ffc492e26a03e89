package app.support.write2

import com.example.englishapp.feature.support.view.write.WriteMessageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState
import orbit.syntax.collectLatestIn

//---------------------------------------------------
// Effect: LaunchInitialEffect
//---------------------------------------------------
internal class LaunchInitialEffect(
    private val scope: CoroutineScope,
    private val model: WriteMessageViewModel,
    private val hostState: ModalBottomSheetState
) : () -> Unit {

    /**
     * hostState.hide() is called only after the retry call returns, in the same coroutine, so their
     * order is fixed.
     */
    override fun invoke() {
        scope.launch {
            model.collectLatestIn { onRetry(model) }
            hostState.hide()
        }
    }
}
