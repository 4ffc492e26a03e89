/*
 * Shows a bottom sheet with a coin animation, an activation title built from lstar, a USD amount
 * pill and a collect button. The second ActivateCodeContent overload holds the sheet state and
 * reads the view model's Orbit state, then passes plain values and method references to the first
 * overload, which keeps no view-model reference. View-model side effects open and close the sheet,
 * and the sheet's hidden state is passed to DisposeEffectWhenHidden with a callback to
 * onBackPressed.
 */
package app.referral.activate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.example.englishapp.feature.referral.activate.ActivateCodeViewModel
import colors.AppColors
import typography.AppTypography
import app.reward4.CoinFlip
import app.ui.AppModalWrappedBottomSheetLayout
import app.ui.DisposeEffectWhenHidden
import app.ui.PrimaryButton
import app.currency.UsdFormatter.formatUsd
import kotlinx.coroutines.launch
import org.letmespeak.R
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import java.math.BigDecimal

@Composable
fun ActivateCodeContent(
    lstar: String,
    usdc: String,
    usdcValue: BigDecimal,
    onPosition: (Offset) -> Unit,
    onCollect: () -> Unit,
    modifier: Modifier = Modifier
) {

    // Starts true so CoinFlip first appears with its result shown; remember keeps the value across
    // recompositions only while this composable stays in composition.
    var isShowResult by remember {
        mutableStateOf(true)
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(40.dp))
        CoinFlip(
            showResult = isShowResult,
            onPosition = { onPosition(it.positionInRoot()) }
        )
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(id = R.string.referral_enter_code_activated, lstar),
            color = AppColors.text,
            textAlign = TextAlign.Center,
            style = AppTypography.title
        )
        Spacer(Modifier.height(12.dp))
        // BigDecimal.toInt drops the fraction, so a usdcValue of 12.9 is formatted from 12.
        Text(
            text = formatUsd(usdc, usdcValue.toInt()),
            color = AppColors.accentText,
            style = AppTypography.body,
            modifier = Modifier
                .background(AppColors.accentBackground, RoundedCornerShape(64.dp))
                .padding(horizontal = 12.dp, vertical = 8.dp)
        )
        Spacer(Modifier.height(32.dp))
        PrimaryButton(
            R.string.quest_collect_lstar
        ) {
            // The local flag goes false first, so CoinFlip's result is hidden whatever onCollect
            // then does.
            isShowResult = false
            onCollect()
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ActivateCodeContent(
    viewModel: ActivateCodeViewModel
) {

    val scope = rememberCoroutineScope()
    val state by viewModel.collectAsState()
    // The sheet starts hidden and, with skipHalfExpanded set, has no half-expanded step when
    // opened or closed.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

    // show and hide are suspend functions, so each runs in the composition-bound scope; the two
    // branches cover both ActivateEvent objects.
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            ActivateEvent.ShowResultEvent -> {
                scope.launch { sheetState.show() }
            }

            ActivateEvent.CloseEvent -> {
                scope.launch { sheetState.hide() }
            }
        }
    }

    // onBackPressed is the callback handed to DisposeEffectWhenHidden for this sheet state.
    DisposeEffectWhenHidden(sheetState) {
        viewModel.onBackPressed()
    }

    AppModalWrappedBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            ActivateCodeContent(
                state.lstar,
                state.usdc,
                state.usdcValue,
                viewModel::onPosition,
                viewModel::onCollect
            )
        },
        sheetMaxHeight = Dp.Unspecified,
    )
}
