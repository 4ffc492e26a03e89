/*
 * Renders the story map composable with the fragment's view model.
 */
package storymap

import androidx.compose.runtime.Composable

class StoryMapScreenContent(
    private val fragment: StoryMapFragment,
) {

    @Composable
    operator fun invoke() {
        StoryMapScreen(fragment.viewModel)
    }
}
