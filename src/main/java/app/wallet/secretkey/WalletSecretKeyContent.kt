/*
 * Builds the fragment's screen as a full-size bottom sheet layout whose sheet and main content
 * come from helper lambdas. View model side effects go to actionEventCollector along with the
 * coroutine scope, a remembered UiEvent holder and the sheet state. The sheet content reads that
 * same holder, so the event stored there decides what the sheet shows, while the main content
 * receives the collected state.
 */
package app.wallet.secretkey

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.ui.AppBottomSheetWithDefaults
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import com.example.englishapp.feature.wallet.key.view.WalletSecretKeyViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

internal class WalletSecretKeyContent(
    private val screen: WalletSecretKeyFragment,
) {
    @Composable
    operator fun invoke() {
        val coroutineScope = rememberCoroutineScope()
        val viewModel: WalletSecretKeyViewModel = screen.requireViewModel()
        val state = viewModel.collectAsState()
        // Starts null and survives recomposition; written by side effect handling and read by the
        // sheet content.
        val onEffect = remember<MutableState<WalletSecretKeyFragment.UiEvent?>> { mutableStateOf(null) }
        // Starts hidden; skipHalfExpanded moves the sheet straight between hidden and fully
        // expanded.
        val sheetController = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

        viewModel.collectSideEffect(
            sideEffect = { actionEventCollector(it, coroutineScope, onEffect, sheetController) }
        )

        AppBottomSheetWithDefaults(
            modifier = Modifier.fillMaxSize(),
            sheetContent = {
                BottomSheetContentLambda(
                    state = onEffect,
                    scope = coroutineScope,
                    sheetController = sheetController,
                    fragment = screen
                )(this)
            },
            sheetState = sheetController,
            content = {
                WalletSecretKeyContent2(
                    host = screen,
                    state = state
                )()
            }
        )
    }
}
