package app.support.write2

import com.example.englishapp.feature.support.view.write.WriteMessageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import m0.i4_2
import orbit.syntax.collectLatestIn

internal class LaunchUpdatesEffect(
    private val scope: CoroutineScope,
    private val model: WriteMessageViewModel,
    private val hostState: i4_2
) : () -> Unit {

    /**
     * Same shape as LaunchInitialEffect, but it sends the attach intent before hostState.b().
     */
    override fun invoke() {
        scope.launch {
            model collectLatestIn WriteMessageOnAttach(null)
            hostState.b()
        }
    }
}
