package app.lstar

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import diagnostics.c
import com.example.englishapp.feature.lstar.view.LstarViewModel
import composestate.collectState
import kotlinx.coroutines.launch

class LstarFragment : BaseFragment() {
    private val viewModel: LstarViewModel by viewModels()

    @Composable
    override fun Content(bottomSheetMaxHeightDp: Float) {
        val scope = rememberCoroutineScope()
        // Reading state here makes Content recompose whenever the view model's state changes.
        val state by viewModel.collectState()
        showRewardLstar(
            modifier = Modifier.heightIn(max = bottomSheetMaxHeightDp.dp).c(),
            text = state.lstarRate,
            onClick = {
                scope.launch {
                    // The scope is tied to this composition, so leaving it cancels the call. A
                    // null stateHolder makes it a no-op.
                    stateHolder?.b()
                }
            }
        )
        // This sits in the composable body, so it runs on every recomposition.
        viewModel.analyticsUseCase.logEvent("welcome_explain_lstar_screen", mapOf("from" to viewModel.screenArgs.value.from.raw))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setOnCloseListener {
            // The close result is sent under this key, then flushed.
            viewModel.uiEvents.send(true, "lstar_result_key_close")
            viewModel.uiEvents.flush()
        }
    }
}
