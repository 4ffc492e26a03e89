/*
 * Builds the app's modal bottom sheets on top of Material's ModalBottomSheetLayout.
 * AppModalBottomSheet fills in the shared shape, color and Hidden starting state. The wrapped
 * variants send sheet content through AppModalBottomSheetLayout, which pads and centers it and
 * puts the handle plus a gap above it unless the spacing is NaN. Two effect helpers read a
 * ModalBottomSheetState: one shows a hidden sheet when it enters composition, the other runs a
 * callback when a sheet that was open is later hidden.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import colors.AppColors
import kotlinx.coroutines.launch

/**
 * The spacing is a plain Float read as dp: the default 12f gives a 4dp handle, a 12dp gap, then
 * the content. The default padding has no top side, so the handle sits at the column's top edge.
 */
@Composable
fun AppModalBottomSheetLayout(
    modifier: Modifier = Modifier,
    topSpacing: Float = 12f,
    contentPadding: PaddingValues =
        PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier.padding(contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            // A NaN spacing leaves out the handle and the gap below it
            if (!topSpacing.isNaN()) {
                BottomSheetHandle()
                Spacer(Modifier.height(topSpacing.dp))
            }
            content()
        }
    )
}

// The grab handle drawn at the top of every sheet
@Composable
fun BottomSheetHandle() {
    // A 2dp corner radius is half the 4dp height, so both ends are fully round.
    Box(Modifier.size(40.dp, 4.dp).background(AppColors.divider, RoundedCornerShape(2.dp)))
}

// Sheet body: the handle, topPadding below it (Dp.Unspecified leaves out both), then content.
@Composable
fun AppBottomSheetContainer(
    modifier: Modifier = Modifier,
    topPadding: Dp = 12.dp,
    content: @Composable ColumnScope.() -> Unit
) {
    // background comes before padding(top = 8.dp), so the sheet color and rounded corners also
    // fill the 8dp strip above the handle.
    AppModalBottomSheetLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.sheetBackground, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .padding(top = 8.dp),
        topSpacing = topPadding.value,
        content = content
    )
}

// A modal sheet whose body is wrapped in AppModalBottomSheetLayout; sheetMaxHeight caps the body
// (Dp.Unspecified: no cap). content is drawn behind the sheet.
@Composable
fun AppModalWrappedBottomSheetLayout(
    sheetState: ModalBottomSheetState,
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    sheetMaxHeight: Dp = Dp.Unspecified,
    content: @Composable () -> Unit = {}
) {
    AppModalBottomSheet(
        modifier = modifier,
        sheetContent = {
            AppModalBottomSheetLayout(
                modifier = Modifier.heightIn(max = sheetMaxHeight),
                content = sheetContent
            )
        },
        sheetState = sheetState,
        content = content
    )
}

/**
 * Maps the parameters onto Material's ModalBottomSheetLayout with the app's shape, color and a
 * state that starts Hidden; sheetContent goes through unwrapped.
 */
@Composable
fun AppModalBottomSheet(
    modifier: Modifier = Modifier,
    sheetContent: @Composable ColumnScope.() -> Unit,
    shape: Shape = RoundedCornerShape(
        topStart = 24.dp,
        topEnd = 24.dp
    ),
    containerColor: Color = AppColors.sheetBackground,
    sheetState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
    content: @Composable () -> Unit
) {
    ModalBottomSheetLayout(
        sheetContent = sheetContent,
        modifier = modifier,
        sheetState = sheetState,
        sheetShape = shape,
        sheetBackgroundColor = containerColor,
        content = content
    )
}

/**
 * Takes the same defaults as AppModalBottomSheet, but routes the body through
 * AppModalBottomSheetLayout with topSpacing forwarded, so NaN removes the handle; unlike the
 * wrapped variant, the body has no height cap.
 */
@Composable
fun AppBottomSheetWithDefaults(
    modifier: Modifier = Modifier,
    sheetContent: @Composable ColumnScope.() -> Unit,
    shape: Shape = RoundedCornerShape(
        topStart = 24.dp,
        topEnd = 24.dp
    ),
    containerColor: Color = AppColors.sheetBackground,
    sheetState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
    topSpacing: Float = 12f,
    content: @Composable () -> Unit
) {
    AppModalBottomSheet(
        modifier = modifier,
        sheetContent = {
            AppModalBottomSheetLayout(
                content = sheetContent,
                topSpacing = topSpacing
            )
        },
        shape = shape,
        containerColor = containerColor,
        sheetState = sheetState,
        content = content
    )
}

// Runs block when the effect leaves the composition after the sheet got hidden
@Composable
fun DisposeEffectWhenHidden(
    sheetState: ModalBottomSheetState,
    block: () -> Unit
) {
    // The effect exists only if the sheet was not Hidden when this branch composed, and its Unit
    // key keeps recomposition from restarting it. If the caller leaves composition while the sheet
    // is still shown, the check in onDispose fails and block is skipped.
    if (sheetState.currentValue != ModalBottomSheetValue.Hidden) {
        DisposableEffect(Unit) {
            onDispose {
                if (
                    sheetState.currentValue == ModalBottomSheetValue.Hidden
                ) block()
            }
        }
    }
}

@Composable
fun ShowBottomSheetEffect(sheetState: ModalBottomSheetState) {
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so this runs once each time it enters composition. A sheet that is already
    // visible is left as is, and show() is started in the remembered scope rather than awaited in
    // the effect.
    LaunchedEffect(Unit) {
        if(sheetState.currentValue == ModalBottomSheetValue.Hidden) {
            scope.launch {
                sheetState.show()
            }
        }
    }
}
