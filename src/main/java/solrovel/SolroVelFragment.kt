/*
 * Shows a Compose bottom sheet around SolroVelScreen, backed by a fragment-scoped
 * SolroVelViewModel. Once the view exists, it observes the view model for the view's lifecycle and
 * sets retryState to send a close result and exit through the repository. Each button runs its
 * coroutine, pauses, then hides the sheet.
 */
package solrovel

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.ui.AppBottomSheetContainer
import com.example.englishapp.feature.grammar.explain.view.SolroVelViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.viewmodel.observe

class SolroVelFragment : InjectableBaseFragment() {

    val viewModel by viewModels<SolroVelViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The empty state lambda means state updates change nothing here.
        viewModel.observe(viewLifecycleOwner, state = {})
        // apply returns the view model, so the trailing Unit makes the lambda return Unit.
        retryState.value = {
            viewModel.apply { 
                repository.sendResult("result_explain_answer_key_close", true)
                repository.exit()
            }
            Unit
        }
    }

    @Composable
    override fun Content(maxHeight: Dp) {
        // The sheet's height is capped 48 dp below maxHeight, so 800 dp gives at most 752 dp.
        AppBottomSheetContainer(
            content = {
                val scope = rememberCoroutineScope()
                SolroVelScreen(
                    viewModel = viewModel, 
                    modifier = Modifier.padding(horizontal = 16.dp),
                    onGoodButtonClick = { scope.launch { 
                        onGoodButtonClickCoroutine(viewModel)
                        // The 300 ms pause starts only after the click coroutine returns, and ?.
                        // skips hiding when sheetState is null.
                        delay(300)
                        sheetState?.hide() 
                    } },
                    onBadButtonClick = { scope.launch { 
                        onBadButtonClickCoroutine(viewModel)
                        delay(300)
                        sheetState?.hide() 
                    } },
                )
            },
            modifier = Modifier.heightIn(max = maxHeight - 48.dp).navigationBarsPadding(),
        )
    }
}
