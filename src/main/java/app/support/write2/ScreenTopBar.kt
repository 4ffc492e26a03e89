/*
 * Draws the toolbar with a fixed title string resource, takes its navigation state from the screen
 * state, and routes navigation clicks to onBack.
 */
package app.support.write2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import messagestate.WriteMessageState
import org.letmespeak.R
import toolbar.AppToolbar

internal class ScreenTopBar(
    private val state: WriteMessageState,
    private val onBack: () -> Unit
) {

    @Composable
    operator fun invoke() {
        AppToolbar(
            title = stringResource(R.string.contact_us_title),
            navigationState = state.toolbarState,
            onNavigationClick = onBack
        )
    }
}
