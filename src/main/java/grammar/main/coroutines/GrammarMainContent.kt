/*
 * Paints a vertical gradient over the whole grammar screen and places GrammarMainView inside it,
 * using the view model read from the fragment.
 */
package grammar.main.coroutines

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import colors.AppColors
import androidx.compose.foundation.layout.PaddingValues

@Composable
fun GrammarMainContent(
    fragment: GrammarMainFragment,
    padding: PaddingValues
) {

    // Runs top to bottom, with the start colour at the top.
    val brush = Brush.verticalGradient(
        listOf(
            AppColors.grammarGradientStart,
            AppColors.grammarGradientEnd
        )
    )

    // The background comes before the padding, so the gradient also fills the Scaffold's padded
    // area and only the child view is inset.
    Box(
        Modifier
            .background(brush = brush)
            .fillMaxSize()
            .padding(padding),
        contentAlignment = Alignment.TopStart
    ) {

        GrammarMainView(
            viewModel = fragment.viewModel
        )

    }
}
