/*
 * Draws the character market screen from the view model's Orbit state and sends its clicks back to
 * the view model. There are two modal bottom sheets, one for buying and one for the purchase
 * result. Each has its own sheet state and a remembered holder for its content. Side effects from
 * the view model go to a PurchaseResultCollector, which is handed all four of these. A loading
 * overlay covers the screen while the state's isProgress is true.
 */
package app.character.purchase2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.navigation.ChooseProfileScreenFactory
import app.subscription.screen.CloseButton
import app.ui.FlagLoadingOverlay
import colors.AppColors
import com.example.englishapp.feature.character.purchase.view.PurchaseCharacterViewModel
import orbit.syntax.collectLatestIn
import org.letmespeak.R
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import paywall.purchase.PurchaseResult
import paywall.purchase.PurchaseScreen
import paywall.purchase.PurchaseSheet
import paywall.purchase.PurchaseSheetState
import router.DeferredFactory
import typography.AppTypography

/**
 * The market's characters in a two-column grid under a title with a close button; a click prices the
 * character and shows the purchase sheet (or its error), a finished purchase its result sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun PurchaseCharacterScreenContent(viewModel: PurchaseCharacterViewModel) {
    // The state is read through .value further down, so each change of the view state recomposes
    // the parts that read it.
    val state = viewModel.collectAsState()
    val scope = rememberCoroutineScope()
    val purchaseSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    // Null until something fills it, and PurchaseSheet receives it as it is. The sheet's content
    // follows this holder, while purchaseSheetState decides whether the sheet is shown.
    val purchase = remember { mutableStateOf<PurchaseSheetState?>(null) }
    val resultSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val result = remember { mutableStateOf<PurchaseResult?>(null) }

    // A new collector is built on each recomposition, but the scope, sheet states and holders it
    // takes are all remembered. Every instance therefore works on the same sheets.
    val collector = PurchaseResultCollector(scope, purchase, purchaseSheetState, result, resultSheetState)
    viewModel.collectSideEffect { collector(it) }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(72.dp))
            Text(
                text = stringResource(R.string.purchase_character_title),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.headlineLarge
            )
            // Fixed(2) gives two columns. weight(1f) gives the grid the height left under the
            // spacer and the title, so the grid scrolls inside the column.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.weight(1f).fillMaxWidth().padding(top = 24.dp),
            ) {
                CharacterGridItemsContent(state.value.characters, state.value.transactions, CharacterClickRef(viewModel))
            }
        }
        // It is drawn after the column, so inside the Box it sits on top of the content at the
        // top-left corner.
        CloseButton(
            onClick = NavigationClickRef(viewModel),
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 16.dp, top = 40.dp)
        )
        // It comes after the content, so the overlay covers the grid while isProgress is true.
        if (state.value.isProgress)
            FlagLoadingOverlay()
        // The sheets come last, so they draw over everything, the loading overlay included. A
        // purchase click runs purchaseClickCoroutine for the chosen character through
        // collectLatestIn.
        PurchaseSheet(
            purchaseSheetState,
            purchase.value,
            onPurchaseClick = { character -> viewModel.collectLatestIn { purchaseClickCoroutine(viewModel, character) } },
            onTopUpClick = OnTopUpClickRef(viewModel),
        )
        // The play button on the result sheet opens the profile chooser through the repository's
        // navigateTo.
        PurchaseScreen(resultSheetState, result.value, onPlayCharacterClick = { viewModel.repository.navigateTo(DeferredFactory.create(creator = ChooseProfileScreenFactory(null, 0))) })
    }
}
