/*
 * Builds the onboarding and sign-in screen. AuthScreen reads state and one-off actions from the
 * view model and passes the state to AuthContent, which draws a horizontal pager of pages, the
 * bottom controls and, while loading, an overlay. Continue clicks go back to the view model with
 * the current page index. The view model answers with side effects that either call the navigation
 * callbacks or scroll the pager. AuthContent sizes each page from two measurements kept in
 * composition state: the tallest page text, taken from an invisible copy of all texts, and the
 * bottom controls; until both are known the pages use a fixed default height.
 */
package auth.welcome

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import colors.AppColors
import com.example.englishapp.feature.new_auth.welcome.view.AuthViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import app.ui.LoadingOverlay
import app.ui.GradientPanel
import kotlinx.coroutines.launch
import onboarding.AuthState
import onboarding.OnboardingAction
import onboarding.OnboardingPageModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import org.letmespeak.R
import typography.AppTypography

// Page height used until the text list and the bottom controls have been measured
val AuthScreenDefaultSpacing: Dp = 420.dp

@OptIn(ExperimentalPagerApi::class)
@Composable
fun AuthScreen(
    viewModel: AuthViewModel,
    onCloseAction: () -> Unit,
    onOtherAuthAction: () -> Unit,
) {
    val state by viewModel.collectAsState()
    val pagerState = rememberPagerState()
    val scope = rememberCoroutineScope()

    // The two navigation actions go straight to the caller's callbacks. A scroll request starts a
    // coroutine in the composition scope because animateScrollToPage suspends.
    viewModel.collectSideEffect { action ->
        when (action) {
            is OnboardingAction.NextPage -> onCloseAction()
            is OnboardingAction.SkipOnboarding -> onOtherAuthAction()
            is OnboardingAction.ScrollPageAction -> scope.launch {
                pagerState.animateScrollToPage(
                    action.page,
                )
            }
        }
    }

    // Clicks are forwarded as lambdas so AuthContent never touches the view model; the continue
    // lambda passes on the page index it receives.
    AuthContent(
        state = state,
        pagerState = pagerState,
        onContinueClick = { viewModel.onContinueClick(it) },
        onGoogleClick = { viewModel.onGoogleClicked() },
        onOtherClick = { viewModel.onOtherClicked() },
    )
}

@OptIn(ExperimentalComposeUiApi::class, ExperimentalPagerApi::class)
@Composable
fun AuthContent(
    state: AuthState,
    pagerState: PagerState,
    onContinueClick: (Int) -> Unit,
    onGoogleClick: () -> Unit,
    onOtherClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .semantics {
                // Lets UI tests find the test tags below as resource ids.
                testTagsAsResourceId = true
            }
            .testTag("auth:screen")
            .systemBarsPadding(),
    ) {
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            val density = LocalDensity.current
            // Both measured sizes start at zero, which pageHeight treats as not yet measured.
            var offsetA by remember { mutableStateOf(IntSize.Zero) }
            var offsetB by remember { mutableStateOf(IntSize.Zero) }
            // Space left for the pager once the texts and the bottom controls are subtracted
            val pageHeight = remember(maxHeight, offsetB, offsetA) {
                // Both sizes must be nonzero. With maxHeight 800.dp, a tallest text of 200.dp and
                // controls of 120.dp (each converted from pixels with the current density), a page
                // gets 480.dp.
                if (offsetB != IntSize.Zero && offsetA != IntSize.Zero) {
                    maxHeight - with(density) { offsetB.height.toDp() } -
                        with(density) { offsetA.height.toDp() }
                } else {
                    AuthScreenDefaultSpacing
                }
            }
            val pageCount = state.onboarding.size
            // With no pages this compares against -1, so isLast stays false and the continue
            // button is shown.
            val isLast = pagerState.currentPage == pageCount - 1

            val pages = state.onboarding
            AuthOptionList(
                items = pages,
                onLayout = { size ->
                    if (size.height > offsetB.height) {
                        // offsetB only grows, so it keeps the tallest height reported and a later
                        // smaller measurement does not shrink the pages.
                        offsetB = size
                    }
                },
            )
            // The pager is drawn after the hidden text stack and fills the box from the top, so it
            // covers that stack; each page receives the computed height.
            HorizontalPager(
                count = pages.size,
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.TopStart),
                state = pagerState,
            ) { page ->
                PagerPageContent(state = state, page = page, height = pageHeight)
            }

            // onSizeChanged comes before the padding, so offsetA includes the 16.dp bottom
            // padding. The crossfade swaps the continue button for the sign-in options once the
            // last page is current.
            Crossfade(
                targetState = isLast,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .onSizeChanged { offsetA = it }
                    .padding(bottom = 16.dp),
                label = "Crossfade",
            ) { isLastPage ->
                if (isLastPage) {
                    AuthOptionsContent(
                        onOtherOptionsClick = onOtherClick,
                        onLoginClick = onGoogleClick,
                    )
                } else {
                    // currentPage is read when the button is clicked, not when this lambda is
                    // composed.
                    ActionButton(onClick = { onContinueClick(pagerState.currentPage) })
                }
            }
        }
        // Declared after the content in the outer Box so the overlay draws on top of it.
        if (state.isLoading) {
            LoadingOverlay(modifier = Modifier.fillMaxSize())
        }
    }
}

@Composable
fun TitleSubtitleRow(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is chained after the width and horizontal padding, so it adds to them
    // rather than replacing them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .then(modifier),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = title,
            style = AppTypography.title,
            color = AppColors.text,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = subtitle,
            style = AppTypography.subtitle,
            color = AppColors.text,
            textAlign = TextAlign.Center,
        )
    }
}

// Invisible stack of all page texts, used to measure the tallest one
@Composable
fun AuthOptionList(
    items: List<OnboardingPageModel>,
    modifier: Modifier = Modifier,
    onLayout: (IntSize) -> Unit,
) {
    // alpha(0f) hides the stack but keeps it in layout so it is still measured. Children of a Box
    // overlap, so the reported height is that of the tallest row.
    Box(
        modifier = modifier.then(
            Modifier
                .alpha(0f)
                .onSizeChanged(onLayout)
        ),
    ) {
        items.forEach {
            TitleSubtitleRow(
                title = stringResource(it.titleRes),
                subtitle = stringResource(it.descriptionRes),
            )
        }
    }
}

@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The caller's modifier is applied first, and full width is added after it.
    GradientPanel(
        modifier = modifier.fillMaxWidth(),
        onClick = onClick,
    ) {
        Text(text = stringResource(R.string.auth_continue))
    }
}
