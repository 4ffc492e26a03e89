package solrovel

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.s3_2
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.ui.AppBottomSheetContainer
import diagnostics.m2_2
import com.example.englishapp.feature.grammar.explain.view.SolroVelViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import orbit.syntax.collectLatestIn

class SolroVelFragment : InjectableBaseFragment() {

    val viewModel by viewModels<SolroVelViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        s3_2.g(viewModel, viewLifecycleOwner, {}, null, 10)
        retryState.value = {
            viewModel.apply { 
                // The result is sent before the repository is closed.
                repository.sendResult(true, "result_explain_answer_key_close")
                repository.close()
            }
            Unit
        }
    }

    @Composable
    override fun Content(maxHeight: Dp) {
        // Sheet height is capped 48 dp below the screen height, e.g. 800 gives a 752 dp maximum.
        AppBottomSheetContainer(
            content = {
                val scope = rememberCoroutineScope()
                SolroVelScreen(
                    viewModel = viewModel, 
                    onGoodBtnClick = { scope.launch { 
                        // collectLatestIn blocks the thread running this coroutine until the
                        // collector finishes; only then does the 300 ms delay start before the
                        // sheet hides.
                        viewModel.collectLatestIn(collector = OnGoodButtonClickCoroutine(viewModel))
                        delay(300)
                        // With no sheet state the hide is skipped.
                        sheetState?.hide() 
                    } },
                    onBadBtnClick = { scope.launch { 
                        viewModel.collectLatestIn(collector = OnBadButtonClickCoroutine(viewModel))
                        delay(300)
                        sheetState?.hide() 
                    } },
                )
            },
            padding = PaddingValues(horizontal = 16.dp),
            modifier = m2_2.c(Modifier.heightIn(max = maxHeight - 48.dp)),
        )
    }
}
