package app.topup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import diagnostics.m2_2
import diagnostics.o_2

import composestate.collectSideEffect

import app.ui.AppBottomSheetWithDefaults
import app.ui.DisposeEffectWhenHidden

import kotlinx.coroutines.launch

import m0.w3_2

import rw.repeatOnStarted

@Composable
fun TopUpScreenContent(
    fragment: TopUpWalletFragment,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Two separate sheet states, one for the top-up sheet and one for the result sheet.
    val topUpSheetState = w3_2.c(null, null, true)
    val resultSheetState = w3_2.c(null, null, true)
    // Side effects from the view model go to TopUpResultCollector, which gets the result sheet
    // state.
    collectSideEffect(
        viewModel = fragment.viewModel,
        globalEffectHandler = TopUpResultCollector(
            context = context,
            resultState = resultSheetState,
        ),
    )
    o_2.a(m2_2.e(Modifier)) {
        TopUpBoxContent(
            topUpSheetState = topUpSheetState,
            fragment = fragment,
        )
    }
    AppBottomSheetWithDefaults(
        modifier = m2_2.e(Modifier),
        onClose = OnDismissDefault,
        state = resultSheetState,
        sheetContent = {
            TopUpModalWrapperContent(
                resultSheetState = resultSheetState,
                coroutineScope = coroutineScope,
            )
        },
    )
    // Keyed on Unit, so this starts once. After that, every start of the fragment launches the
    // top-up sheet close task.
    LaunchedEffect(Unit) {
        fragment.repeatOnStarted {
            coroutineScope.launch {
                TopUpSheetCloseTask(
                    topUpSheetState = topUpSheetState,
                ).invoke()
            }
        }
    }
    // Calls fragment.router.e() once the top-up sheet is hidden.
    DisposeEffectWhenHidden(sheetState = topUpSheetState) {
        fragment.router.e()
    }
}
