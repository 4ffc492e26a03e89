/*
 * Draws the dorbeno page and connects it to the view model. DorbenoRoute collects the Orbit state
 * and sends both the system back gesture and the top-left button to onBackPressed, so both run the
 * same close and exit logic. DorbenoScreen stacks a gradient background, the content when a model
 * exists, the navigation button, and a loading overlay while isProgress is true.
 */
package app.dorbeno.state

import colors.AppColors

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import androidx.activity.compose.BackHandler
import app.dorbeno.ui.DorbenoContent
import androidx.compose.material.IconButton
import androidx.compose.foundation.layout.PaddingValues
import app.ui.FlagLoadingOverlay
import com.example.englishapp.feature.dorbeno.data.model.response.DorbenoElementModel
import com.example.englishapp.feature.dorbeno.data.model.response.DorbenoModel
import com.example.englishapp.feature.dorbeno.data.model.response.DorbenoPhraseModel
import com.example.englishapp.feature.dorbeno.view.DorbenoViewModel
import org.orbitmvi.orbit.compose.collectAsState

@Composable
fun DorbenoScreen(
    model: DorbenoModel?,
    isProgress: Boolean,
    onNavigationClick: () -> Unit,
    onPhraseClick: (DorbenoElementModel, DorbenoPhraseModel) -> Unit,
    onContinueClick: () -> Unit
) {
    // Only the inner box is padded for system bars, so anything drawn directly in this outer box,
    // like the overlay, spans the full screen.
    Box(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(AppColors.gradientTop, AppColors.gradientBottom)
                    )
                )
                .navigationBarsPadding()
                .statusBarsPadding()
        ) {
            // Pins the button to the top-left corner, clear of any display cutout and 16 dp in
            // from the sides.
            val navigationButtonModifier = Modifier
                .align(Alignment.TopStart)
                .displayCutoutPadding()
                .statusBarsPadding()
                .padding(horizontal = 16.dp)

            // With a null model only the button is drawn, so the user can still leave before data
            // arrives.
            model?.let {
                // The 104 dp top padding leaves room for the navigation button drawn over the
                // content.
                DorbenoContent(
                    dorbeno = model,
                    onContinueClick = onContinueClick,
                    onPhraseClick = onPhraseClick,
                    modifier = Modifier.padding(horizontal = 24.dp),
                    contentPadding = PaddingValues(top = 104.dp)
                )
            }
            // Drawn after the content, so it sits on top and still receives clicks.
            IconButton(
                modifier = navigationButtonModifier,
                onClick = onNavigationClick,
                content = DorbenoScreens.pageContent,
            )
        }
        // Drawn last in the outer box, so it covers the content and the button.
        if (isProgress) {
            FlagLoadingOverlay()
        }
    }
}
@Composable
fun DorbenoRoute(viewModel: DorbenoViewModel) {
    val state by viewModel.collectAsState()

    // Intercepts the system back gesture so that close tracking and exit go through the view
    // model.
    BackHandler(onBack = viewModel::onBackPressed)
    DorbenoScreen(
        isProgress = state.isProgress,
        model = state.dorbeno,
        onNavigationClick = viewModel::onBackPressed,
        onPhraseClick = viewModel::onPhraseClick,
        onContinueClick = viewModel::onContinueClick
    )
}
