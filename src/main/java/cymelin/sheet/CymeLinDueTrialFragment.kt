package cymelin.sheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.trial.ui.TrialErrorContent
import app.ui.AppBottomSheetContainer
import diagnostics.e
import com.example.englishapp.feature.wallet.transaction.claim.forbidden.view.CymeLinDueTrialViewModel
import kotlinx.coroutines.launch

class CymeLinDueTrialFragment: BaseFragment() {
    /**
     * Scoped to this fragment, so the view model is not shared with the activity.
     */
    val viewModel: CymeLinDueTrialViewModel by viewModels(ownerProducer = { this })

    @Composable
    override fun SheetContent(offset: Float) {
        AppBottomSheetContainer(Modifier.e()) {
            val scope = rememberCoroutineScope()

            TrialErrorContent(
                backOnclickSuccess = {
                    scope.launch {
                        // Registered before sheetState?.b(); when sheetState is null, only the
                        // dismiss action gets set.
                        setDismissAction { viewModel.settingsSource.open() }
                        sheetState?.b()
                    }
                }
            )
        }
    }
}
