/*
 * Builds a dialogue's lose screen: a close button in the top bar, a heart animation, a title and
 * description, then a back-to-map link and a retry button. DialogueEndScreen wires LoseScreen's
 * three callbacks to the view model. LoseScreen holds no state of its own and only reports clicks.
 * HeartAnimation loads a Lottie asset and feeds its progress through LottieProgressLambda, so the
 * animated value is read by LottieAnimation rather than during this file's composition.
 */
package dialogue.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import app.hearts.restore.IconButton
import app.hearts.restore.IconKind
import app.ui.IconLabel
import app.ui.ToggleButton
import colors.AppColors
import typography.AppTypography
import org.letmespeak.R

@Composable
fun DialogueEndScreen(viewModel: DialogueViewModel) {
    // Close and retry both call closeFinishScreen, so here they lead to the same action; only
    // back-to-map goes through goBackToMap.
    LoseScreen(
        onClose = viewModel::closeFinishScreen,
        onGoBack = viewModel::goBackToMap,
        onRetry = viewModel::closeFinishScreen,
    )
}

@Composable
fun LoseScreen(
    onClose: () -> Unit,
    onGoBack: () -> Unit,
    onRetry: () -> Unit,
) {
    // Status and navigation bar padding keep the close button and the bottom button clear of the
    // system bars, and the column applies the Scaffold's innerPadding so content starts below the
    // top bar.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding(),
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            ) {
                IconButton(
                    kind = IconKind.Close,
                    onClick = onClose
                )
            }
        },
        backgroundColor = AppColors.background,
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .padding(innerPadding),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This weighted spacer and the one after the description split the leftover height
                // equally, which centres the heart and texts in the free space and pins the
                // actions to the bottom.
                Spacer(modifier = Modifier.weight(1f))

                HeartAnimation()

                Spacer(modifier = Modifier.height(32.dp))

                Text(
                    text = stringResource(R.string.dialogue_lose_title),
                    color = AppColors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTypography.title,
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text = stringResource(R.string.dialogue_lose_description),
                    color = AppColors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTypography.body,
                )

                Spacer(modifier = Modifier.weight(1f))

                IconLabel(
                    textRes = R.string.dialogue_lose_back_to_map,
                    onClick = onGoBack
                )

                Spacer(modifier = Modifier.height(16.dp))

                ToggleButton(
                    textRes = R.string.dialogue_lose_retry_button,
                    onClick = onRetry
                )


                Spacer(modifier = Modifier.height(16.dp))
            }
        },
    )
}

@Composable
fun HeartAnimation(
    modifier: Modifier = Modifier,
) {
    // The JSON comes from the app's assets, and composition stays null until it has loaded.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("lottie/heart_black_bg.json"))
    // With the library defaults the animation plays once from start to end and then holds its last
    // frame.
    val progressState = animateLottieCompositionAsState(composition = composition)

    LottieAnimation(
        composition = composition,
        progress = remember(progressState) { LottieProgressLambda(progressState) },
        modifier = modifier,
    )
}
