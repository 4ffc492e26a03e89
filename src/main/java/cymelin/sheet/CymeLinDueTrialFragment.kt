/*
 * Shows a bottom sheet holding trial error content, padded to clear the navigation bar. At
 * construction the router is taken from ResultBusProvider. Pressing the content's button starts a
 * coroutine that registers a retry action calling the view model's settingsSource.exit() and then
 * hides the sheet.
 */
package cymelin.sheet

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.viewModels
import app.trial.ui.TrialErrorContent
import app.ui.AppBottomSheetContainer
import app.ui.BaseRouterFragment
import com.example.englishapp.feature.wallet.transaction.claim.forbidden.view.CymeLinDueTrialViewModel
import kotlinx.coroutines.launch
import results.ResultBusProvider

class CymeLinDueTrialFragment: BaseRouterFragment() {
    init {
        // The Hilt base injected the app's router; closing the sheet exits through it.
        router = ResultBusProvider.provide()
    }

    /**
     * Scoped to this fragment through ownerProducer, so the view model lives as long as this
     * fragment rather than a parent or the activity.
     */
    val viewModel: CymeLinDueTrialViewModel by viewModels(ownerProducer = { this })

    @Composable
    override fun Content(maxHeight: Dp) {
        AppBottomSheetContainer(Modifier.navigationBarsPadding()) {
            // Remembered in the composition, so the launched suspend hide is cancelled if this
            // content leaves the composition.
            val scope = rememberCoroutineScope()

            TrialErrorContent(
                onButtonClick = {
                    scope.launch {
                        // Registered before sheetState?.hide(); when sheetState is null, only the
                        // dismiss action gets set.
                        setRetryAction { viewModel.settingsSource.exit() }
                        sheetState?.hide()
                    }
                }
            )
        }
    }
}
