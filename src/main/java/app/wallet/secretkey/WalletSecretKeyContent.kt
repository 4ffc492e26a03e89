package app.wallet.secretkey

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.ui.AppBottomSheetWithDefaults
import diagnostics.m2_2
import com.example.englishapp.feature.wallet.key.view.WalletSecretKeyViewModel
import m0.w3_2
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

internal class WalletSecretKeyContent(
    private val screen: WalletSecretKeyFragment,
) {
    @Composable
    operator fun invoke() {
        val coroutineScope = rememberCoroutineScope()
        val viewModel: WalletSecretKeyViewModel = screen.viewModel
        val state by viewModel.collectAsState()
        // Holds the latest side effect. The collector writes it and the sheet's content reads it,
        // so both must share this one state object.
        val onEffect = remember<MutableState<Any?>> { mutableStateOf(null) }
        val sheetController = w3_2.c(null, null, true)

        // Effects are collected with the same scope and sheet controller that the bottom sheet
        // receives, so both act on one controller.
        viewModel.collectSideEffect(
            sideEffect = ActionEventCollector(
                coroutineScope,
                onEffect,
                sheetController
            )
        )

        AppBottomSheetWithDefaults(
            modifier = m2_2.c(Modifier),
            content = {
                BottomSheetContentLambda(
                    state = onEffect,
                    scope = coroutineScope,
                    sheetController = sheetController,
                    content = screen
                )
            },
            sheetState = sheetController,
            sheetContent = {
                WalletSecretKeyContent2(
                    host = screen,
                    state = state
                )
            }
        )
    }
}
