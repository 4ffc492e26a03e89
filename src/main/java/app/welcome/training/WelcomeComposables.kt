/*
 * Holds composable lambdas: a banner placeholder, and a word card that passes that placeholder as
 * the content of ThemedContainer.ThemedContent.
 */
package app.welcome.training

import androidx.compose.runtime.Composable
import app.ui.compose.ThemedContainer
import app.welcome6.WelcomeBanner

object WelcomeComposables {

    val PlaceholderContent = @Composable { WelcomeBanner() }

    val WordCardContent = @Composable {
        ThemedContainer.ThemedContent(content = PlaceholderContent)
    }
}
