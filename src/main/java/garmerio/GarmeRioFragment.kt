package garmerio

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.g
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.viewModels
import backpress.dismissByBackPressHandler
import diagnostics.e
import com.example.englishapp.feature.review.view.GarmeRioViewModel
import orbit.syntax.b
import kotlinx.coroutines.launch
import timber.log.Timber

class GarmeRioFragment : ComposeFragment() {

    /**
     * Exposes reviewRepository and reviewAnalytics, which the handlers below call directly.
     */
    val viewModel by viewModels<GarmeRioViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.g(viewLifecycleOwner, null, ::handleSideEffect)

        // Back press closes the repository without logging the rate_us_click event that the cancel
        // button sends.
        dismissByBackPressHandler {
            viewModel.reviewRepository.close()
        }
    }

    private fun handleSideEffect(sideEffect: GarmeRioSideEffect) {
        when (sideEffect) {
            is GarmeRioSideEffect.OpenStoreEffect -> {
                // Opens the app page directly in the Play Store app
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://play.google.com/store/apps/details?id=com.example.englishapp")
                    `package` = "com.android.vending"
                }
                // With the package pinned, startActivity throws if that store app is missing or
                // disabled; the failure goes to Timber.Forest.c instead of crashing.
                runCatching {
                    startActivity(intent)
                }.onFailure { e ->
                    Timber.Forest.e(e)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Runs on every view teardown, whichever way the sheet was dismissed.
        viewModel.reviewRepository.setResult(true, "review_us_result_key_close")
        super.onDestroyView()
    }

    @Composable
    override fun SheetContent(bottomPadding: Dp) {
        val scope = rememberCoroutineScope()
        SheetContent(
            modifier = Modifier.e(),
            onWriteReviewClick = {
                scope.launch {
                    // The sheet is dismissed first; stateHolder is touched only afterwards and is
                    // skipped when null.
                    dismissSheet { viewModel.onWriteReviewClick() }
                    stateHolder?.b()
                }
            },
            onCancelClick = {
                scope.launch {
                    dismissSheet {
                        viewModel.b {
                            // Cancel is logged as clicked = false.
                            val params = mapOf("clicked" to false)
                            viewModel.reviewAnalytics.logEvent("rate_us_click", params)
                            viewModel.reviewRepository.close()
                        }
                    }
                    stateHolder?.b()
                }
            },
        )
    }
}
