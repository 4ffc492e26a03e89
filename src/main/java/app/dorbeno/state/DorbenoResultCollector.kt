package app.dorbeno.state

import com.example.englishapp.feature.dorbeno.data.model.response.DorbenoModel
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import result.ActivateResult

internal class DorbenoResultCollector(
    private val stateHolder: SimpleSyntax<DorbenoViewState, Any>
) : FlowCollector<ActivateResult<DorbenoModel?>> {
    /**
     * Only loading and success results change state. Any other result leaves the state as it was,
     * so the previous dorbeno and progress flag stay.
     */
    override suspend fun emit(result: ActivateResult<DorbenoModel?>) {
        when (result) {
            is ActivateResult.Loading ->
                stateHolder.reduce {
                    state.copy(isProgress = result.isLoading)
                }
            is ActivateResult.Success -> {
                stateHolder.reduce {
                    // Success does not touch isProgress. Only a loading result changes that flag.
                    state.copy(dorbeno = result.value)
                }
            }
            else -> Unit
        }
    }
}
