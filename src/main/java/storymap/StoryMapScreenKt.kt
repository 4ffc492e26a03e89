/*
 * Renders the story map screen and routes its events. StoryMapScreen collects Orbit state and side
 * effects from the view model. ContinueStory and CompleteStory become dialog states on a
 * StoryDialogStateHolder, and ScrollToLocation becomes a scroll of the shared LazyListState.
 * StoryMapContent draws the reversed location list with a cloud item after it, the stars counter
 * and two fading buttons. An effect watching the first visible index reports user scrolls to the
 * view model, skipping its first run and one run after each programmatic scroll.
 */
package storymap

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import app.story.map.StoryLocationModel
import app.storymap2.StarsButton
import app.storymap2.StarsCounter
import app.storymap2.StoryDialogStateHolder
import app.storymap2.StoryMapDialog
import app.storymap2.StoryMapState
import app.storymap2.YellowCircleButton
import app.ui.FlagLoadingOverlay
import com.example.englishapp.feature.story.map.data.model.response.StoryDialogModel
import com.example.englishapp.feature.story.map.view.StoryMapViewModel
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun StoryMapScreen(viewModel: StoryMapViewModel) {
    val state by viewModel.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    val stateHolder = remember { StoryDialogStateHolder() }

    val listState = rememberLazyListState()
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    // Remembered without a key, so the height is read on first composition and not recomputed
    // while this composition lives.
    val screenHeightDp = remember { configuration.screenHeightDp.toFloat().dp }
    // scale between a 428 dp wide layout and the screen width
    val widthScale = remember { 428f / configuration.screenWidthDp }

    // Set just before a programmatic scroll so the scroll-watching effect below consumes the
    // resulting index change instead of reporting it as a user scroll.
    var isHintShouldBeShown by remember { mutableStateOf(false) }

    viewModel.collectSideEffect { action ->
        when (action) {
            is MapAction.ContinueStory -> {
                // Star counts come from the state value current when the side effect is handled.
                stateHolder.setState(
                    StoryMapState.UnlockNextChapter(
                        starsGot = state.userStars,
                        starsNeeded = state.userStarsNeeded
                    )
                )

            }

            is MapAction.ScrollToLocation -> {
                coroutineScope.launch {
                    val fraction = with(density) { action.yOffset.toPx() } / widthScale
                    val screenHeightHalf = with(density) { screenHeightDp.toPx() } / 2
                    val planeIconHeightHalf = with(density) { 64.dp.toPx() } / 2
                    // Worked example: yOffset 428 dp at density 2 is 856 px, divided by widthScale
                    // 1.19 on a 360 dp wide screen gives about 720 px. An 800 dp screen gives a
                    // half height of 800 px and the 64 dp icon a half of 64 px, so the offset is
                    // 720 - 800 - 64 = -144.
                    val scrollOffset = fraction - screenHeightHalf - planeIconHeightHalf
                    // Set before the scroll so the flag is already true when isScrolling flips.
                    isHintShouldBeShown = true
                    listState.scrollToItem(action.locationIndex, scrollOffset.toInt())
                }
            }

            is MapAction.CompleteStory -> stateHolder.setState(StoryMapState.Hidden)
        }
    }

    Box(
        modifier = Modifier.semantics(mergeDescendants = false) {
            // Exposes testTag values, such as the location list tag below, as resource ids for UI
            // test tools.
            testTagsAsResourceId = true
        }
    ) {
        StoryMapContent(
            state = state,
            listState = listState,
            getBitmap = viewModel::getBitmap,
            onCloudActionClick = viewModel::onCloudActionClick,
            onFindCurrentLocationClick = viewModel::onFindCurrentLocationClick,
            onDialogClick = viewModel::onDialogClick,
            onChatBotClick = viewModel::onChatBotClick,
            getCloudBitmap = viewModel::getCloudBitmap
        )
        // Declared after the content so the dialog draws above it, with the loading overlay drawn
        // last on top.
        StoryMapDialog(stateHolder)
        if (state.isProgress) FlagLoadingOverlay(Modifier.fillMaxSize())

        // Keyed on listState, so this captures the first visible index once. isScrolling flips
        // only when the index leaves or returns to that value, not on every index change.
        val initialFirstVisibleItemIndex = remember(listState) { mutableStateOf(listState.firstVisibleItemIndex) }
        val isScrolling by remember(listState) {
            derivedStateOf { listState.firstVisibleItemIndex != initialFirstVisibleItemIndex.value }
        }

        var isScrollEffectStarted by remember(listState) { mutableStateOf(false) }

        // A scroll started by ScrollToLocation only resets the flag
        LaunchedEffect(isScrolling) {
            // The effect's first run happens on entering composition, and this branch consumes it
            // so onMapScrolled is not called at startup.
            if (!isScrollEffectStarted) {
                isScrollEffectStarted = true
            } else if (isHintShouldBeShown) {
                isHintShouldBeShown = false
            } else if (!state.isFindCurrentDialogVisible) {
                viewModel.onMapScrolled()
            }
        }
    }
}

/**
 * Draws only from state and the callbacks. The optional bitmap providers are passed through
 * unchanged and may be null.
 */
@Composable
fun StoryMapContent(
    state: StoryMapViewState,
    onCloudActionClick: () -> Unit,
    onFindCurrentLocationClick: () -> Unit,
    onDialogClick: (StoryDialogModel) -> Unit,
    onChatBotClick: () -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    getBitmap: ((StoryLocationModel) -> Bitmap)? = null,
    getCloudBitmap: (() -> Bitmap)? = null
) {
    Box(modifier = modifier.fillMaxSize()) {
        // Content
        LazyColumn(
            modifier = Modifier.testTag("story:locationList"),
            state = listState,
            reverseLayout = true,
        ) {
            // With reverseLayout, index 0 sits at the bottom, so locations stack upward and the
            // cloud item added after them appears at the top. Items are keyed by location, so each
            // location must be distinct, because LazyColumn rejects duplicate keys.
            val availableLocations = state.availableLocations
            items(
                count = availableLocations.size,
                key = { index -> availableLocations[index].location },
                contentType = { "location" }
            ) { index ->
                StoryListItems(availableLocations, state, onDialogClick, getBitmap)(this, index)
            }
            // Checks allLocations rather than availableLocations, so the cloud can show even when
            // no location is available.
            if (state.allLocations.isNotEmpty()) {
                item(key = "cloud") {
                    CloudStoryItem(state = state, onDismiss = onCloudActionClick, bitmapProvider = getCloudBitmap)(this)
                }
            }
        }
        // Placed at the Box's default top-start corner, padded clear of the system bars.
        StarsCounter(
            count = state.userStars,
            modifier = Modifier
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(16.dp)
        )
        // find current location button
        AnimatedVisibility(
            visible = state.isFindCurrentDialogVisible,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(horizontal = 20.dp, vertical = 32.dp),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            YellowCircleButton(onClick = onFindCurrentLocationClick)
        }
        // bot
        val isChatBotAnimationVisible = state.isChatBotAvailable && state.isShowStory
        AnimatedVisibility(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(24.dp),
            visible = isChatBotAnimationVisible,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            StarsButton(
                onClick = onChatBotClick,
                showChatBotAttention = state.isShowStory
            )
        }
    }
}
