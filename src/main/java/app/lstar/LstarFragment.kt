package app.lstar

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.viewModels
import app.ui.BaseRouterFragment
import com.example.englishapp.feature.lstar.view.LstarViewModel
import composestate.collectState
import kotlinx.coroutines.launch

class LstarFragment : BaseRouterFragment() {
    private val viewModel: LstarViewModel by viewModels()

    @Composable
    override fun Content(maxHeight: Dp) {
        val scope = rememberCoroutineScope()
        // Reading state here makes Content recompose whenever the view model's state changes.
        val state by viewModel.collectState()
        RewardLstarContent(
            modifier = Modifier.heightIn(max = maxHeight).navigationBarsPadding(),
            lstarRate = state.lstarRate,
            onClose = {
                scope.launch {
                    // The scope is tied to this composition, so leaving it cancels the call. A
                    // null sheetState makes it a no-op.
                    sheetState?.hide()
                }
            }
        )
        // This runs once when the content enters the composition, not on recomposition.
        LaunchedEffect(Unit) {
            viewModel.analyticsUseCase.logEvent("welcome_explain_lstar_screen", mapOf("from" to viewModel.screenArgs.value.from.raw))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setRetryAction {
            // When the sheet closes, the close result is sent under this key, then the sheet leaves.
            viewModel.uiEvents.sendResult("lstar_result_key_close", true)
            viewModel.uiEvents.exit()
        }
    }
}
