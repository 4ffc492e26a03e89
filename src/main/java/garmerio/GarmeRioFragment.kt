/*
 * Hosts a bottom sheet that asks the user to review the app and wires its actions to the view
 * model. onViewCreated subscribes only to side effects, and an OpenStoreEffect opens the store
 * page. Back press and the cancel button both end in reviewRepository.exit, and the cancel path
 * also logs an analytics event. Every time the view is destroyed, a close result is sent through
 * reviewRepository.
 */
package garmerio

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.fragment.app.viewModels
import backpress.dismissByBackPressHandler
import androidx.compose.foundation.layout.navigationBarsPadding
import com.example.englishapp.feature.review.view.GarmeRioViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.observe
import kotlinx.coroutines.launch
import timber.log.Timber

class GarmeRioFragment : ComposeFragment() {

    /**
     * Exposes reviewRepository and analytics, which the handlers below call directly.
     */
    val viewModel by viewModels<GarmeRioViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The null state observer means only side effects are consumed here, and passing
        // viewLifecycleOwner ties collection to the view rather than to the fragment.
        viewModel.observe(viewLifecycleOwner, null, sideEffect = { handleSideEffect(it) })

        dismissByBackPressHandler {
            viewModel.reviewRepository.exit()
        }
    }

    private fun handleSideEffect(sideEffect: GarmeRioSideEffect) {
        // GarmeRioSideEffect is a plain interface, so this when is a statement and any other
        // effect type falls through with no action.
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
        // This runs on every view teardown, whichever button was pressed, and it runs before super
        // so the view model is still reachable.
        viewModel.reviewRepository.sendResult("review_us_result_key_close", true)
        super.onDestroyView()
    }

    @Composable
    override fun SheetContent(bottomPadding: Dp) {
        // Coroutines launched from this scope are cancelled when this composable leaves
        // composition.
        val scope = rememberCoroutineScope()
        // Resolves to the top-level SheetContent, whose parameter list differs from this override.
        SheetContent(
            modifier = Modifier.navigationBarsPadding(),
            onWriteReviewClick = {
                scope.launch {
                    // The action is handed to dismissSheet first; hide is then skipped if
                    // stateHolder is null.
                    dismissSheet { viewModel.onWriteReviewClick() }
                    stateHolder?.hide()
                }
            },
            onCancelClick = {
                scope.launch {
                    dismissSheet {
                        // The logging and exit run inside the view model's orbit intent, not
                        // directly in this UI coroutine; clicked=false records a cancel.
                        viewModel.intent {
                            val params = mapOf("clicked" to false)
                            viewModel.analytics.logEvent("rate_us_click", params)
                            viewModel.reviewRepository.exit()
                        }
                    }
                    stateHolder?.hide()
                }
            },
        )
    }
}
