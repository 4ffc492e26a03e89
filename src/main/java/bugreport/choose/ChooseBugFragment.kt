/*
 * Hosts the bug-choice screen in a bottom sheet fragment and wires a Hilt-provided
 * ChooseBugViewModel into the Compose content. The screen asks the fragment to hide the sheet
 * through onHideAction. Every dismissal of the sheet is then forwarded to the view model's
 * onDismiss.
 */
package bugreport.choose

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.viewModels
import com.example.englishapp.feature.report.bug.choose.view.ChooseBugViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChooseBugFragment : BaseSheetFragment() {

    private val viewModel: ChooseBugViewModel by viewModels()

    @Composable
    override fun SheetContent(bottomNavHeight: Dp) {
        // The scope is remembered across recompositions and cancelled when this content leaves
        // composition.
        val coroutineScope = rememberCoroutineScope()

        ChooseBugScreen(
            viewModel = viewModel,
            onHideAction = {
                coroutineScope.launch {
                    // If sheetState is null, the launched coroutine does nothing.
                    sheetState?.hide()
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is attached once the view exists, so each later dismissal reaches the view
        // model.
        setOnDismissListener {
            viewModel.onDismiss()
        }
    }
}
