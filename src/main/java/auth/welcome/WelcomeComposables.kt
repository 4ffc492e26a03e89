/*
 * Holds two composable lambdas for the welcome flow: the body of a Google sign-in panel, with the
 * logo centred above a large label, and a standalone auth screen that passes a default AuthState
 * to AuthContent. The screen keeps its own pager state and coroutine scope across recompositions.
 * Its scroll callback launches a one-page jump forward, and the two other callbacks do nothing.
 */
package auth.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.InfoLabel
import app.ui.SizeOption
import colors.AppColors
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch
import onboarding.AuthState
import org.letmespeak.R

internal object WelcomeComposables {

    // Content of the Google sign-in panel
    val panelLambda: @Composable ColumnScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_google),
            null,
            modifier = Modifier.padding(start = 20.dp).align(Alignment.CenterHorizontally)
        )
        InfoLabel(modifier = Modifier.fillMaxWidth(), size = SizeOption.Large, text = stringResource(
            R.string.auth_google_sign_in
        ), color = AppColors.text)
    }

    // Auth screen with a pager that advances one page per scroll request
    @OptIn(ExperimentalPagerApi::class)
    val screenLambda: @Composable () -> Unit = {
        val pagerState = rememberPagerState()
        val scope = rememberCoroutineScope()
        AuthContent(
            AuthState(),
            pagerState,
            { _: Int ->
                scope.launch {
                    // scrollToPage jumps without animation, with offset 0 placing the page at its
                    // start. The requested index is ignored, so each request moves one page on
                    // from the pager's current page: on page 1 it goes to 2 even if 3 was asked
                    // for.
                    pagerState.scrollToPage(pagerState.currentPage + 1, 0.0f)
                }
            },
            {},
            {}
        )
    }
}
