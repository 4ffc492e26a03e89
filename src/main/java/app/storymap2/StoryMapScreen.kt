/*
 * Draws one cloud card on the story map: a full-width box holding an optional bitmap behind a
 * centred column with a title and a state-dependent yellow panel. The column reports its measured
 * size into `cardSize`, which becomes `cardHeight` in dp. That height then sets both the box
 * height and the image height, so the card sizes itself from its content on the next
 * recomposition. `StarsState` decides what the panel shows, and the panel forwards clicks to
 * `onActionClick`.
 */
package app.storymap2

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import colors.AppColors
import app.ui.YellowPanel
import org.letmespeak.R
import app.storymap2.StarsState.NoStars as Locked
import app.storymap2.StarsState.Stars as Collected
import typography.AppTypography

object StoryMapScreen {
    
    /**
     * Used twice: as the height the measured card must exceed before the box is pinned, and as the
     * extra height the cloud image gets below the card.
     */
    val CloudSize = 76.dp
    
    @Composable
    fun showCloudCard(
        cloudIndex: Int,
        buttonState: StarsState,
        modifier: Modifier = Modifier,
        onActionClick: () -> Unit,
        bitmapProvider: (() -> Bitmap?)? = null
    ) {
        val density = LocalDensity.current
        // Starts at 0x0 and is written only by the column's onSizeChanged, so the first
        // composition sees a zero height.
        var cardSize by remember { mutableStateOf(IntSize(0, 0)) }
        // Converts measured pixels to dp; for example, 300 px at density 2.0 gives 150.dp. It is
        // recomputed only when density or the measured size changes.
        val cardHeight = remember(density, cardSize) { with(density) { cardSize.height.toDp() } }

        // The box only takes the measured card height once it exceeds CloudSize
        val heightModifier = remember(cardHeight) {
            // A 150.dp card gives requiredHeight(150.dp). The initial 0.dp, or anything up to
            // 76.dp, adds no constraint, so the box wraps its content.
            if (cardHeight > CloudSize) {
                Modifier.requiredHeight(cardHeight)
            } else {
                Modifier
            }
        }
        
        Box(
            modifier = modifier.then(Modifier.fillMaxWidth().then(heightModifier)),
            contentAlignment = Alignment.TopStart
        ) {
            // The provider is called once when this state is first created. Later recompositions
            // keep that bitmap even if the provider changes.
            val bitmap = remember { mutableStateOf(bitmapProvider?.invoke()) }

            // Cloud image positioned at the bottom
            bitmap.value?.let { bitmap ->
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().requiredHeight(cardHeight + CloudSize),
                    alignment = Alignment.BottomStart
                )
            }
            
            // onSizeChanged comes before the padding modifiers, so the reported size includes the
            // status bar inset and the 20/28 dp vertical padding. The box height and image height
            // therefore cover that space as well.
            Column(
                modifier = Modifier
                    .onSizeChanged { cardSize = it }
                    .align(Alignment.TopCenter)
                    .statusBarsPadding()
                    .height(IntrinsicSize.Min)
                    .width(IntrinsicSize.Max)
                    .padding(top = 20.dp, bottom = 28.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // Title text
                Text(
                    text = stringResource(R.string.story_map_cloud_title, cloudIndex),
                    color = AppColors.primary,
                    style = AppTypography.bodyLarge
                )
                
                Spacer(modifier = Modifier.height(8.dp))
                

                // State-specific content
                showStateBasedContent(
                    buttonState = buttonState,
                    onButtonClick = onActionClick
                )
            }
        }
    }
    
    /**
     * The whole YellowPanel takes the click for every StarsState, including the Locked case.
     */
    @Composable
    fun showStateBasedContent(
        buttonState: StarsState,
        modifier: Modifier = Modifier,
        onButtonClick: () -> Unit
    ) = YellowPanel(
        modifier = modifier,
        cornerRadius = 12f,
        onClick = onButtonClick,
        content = {
            // Centered content
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 28.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Locked shows the unlock label, and Collected shows a cup icon with a got/needed
                // count. Any other StarsState leaves the row empty, but the row's padding still
                // gives the panel a size.
                when (buttonState) {
                    is Locked -> {
                        Text(
                            text = stringResource(R.string.story_map_unlock_button),
                            color = AppColors.primary,
                            textAlign = TextAlign.Center,
                            style = AppTypography.buttonLabel
                        )
                    }
                    is Collected -> {
                        Image(
                            painter = painterResource(R.drawable.ic_cup_active),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                        )
                        
                        // Keeps a 4.dp gap between the 24.dp cup icon and the count text.
                        Spacer(modifier = Modifier.width(4.dp))
                        
                        Text(
                            text = stringResource(R.string.story_location_cups, buttonState.starsGot, buttonState.starsNeeded),
                            color = AppColors.primary,
                            textAlign = TextAlign.Center,
                            style = AppTypography.buttonLabel
                        )
                    }
                    else -> {}
                }
            }
        },
        elevation = 2f
    )
}
