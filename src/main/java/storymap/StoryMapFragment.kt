/*
 * Hosts the story map as a Compose screen inside a fragment and forwards lifecycle and
 * page-visibility events to the view model as Orbit intents. Page-hidden and resume pass a
 * transformer object to intent, while page-shown and stop build a job inside an intent block. On
 * destroy, the audio player is reset before the superclass runs.
 */
package storymap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.hilt.BaseFragment
import androidx.fragment.app.viewModels
import app.navigation.PageCallbacks
import app.ui.compose.ThemedContainer.ThemedContent
import audio.SpeechAudioPlayer
import com.example.englishapp.feature.story.map.view.StoryMapViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class StoryMapFragment : BaseFragment(), PageCallbacks {

    val viewModel : StoryMapViewModel by viewModels()

    override fun onPageHidden() {
        viewModel.intent(transformer = HiddenCoroutine(viewModel))
    }

    override fun onPageShown() {
        viewModel.intent { OnShowedJob(this, viewModel) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so the screen is torn
            // down with the fragment's view rather than with the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemedContent {
                    StoryMapScreenContent(this@StoryMapFragment)()
                }
            }
        }
    }

    override fun onDestroy() {
        (viewModel.audioPlayer as SpeechAudioPlayer).player?.reset()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.intent(transformer = ResumedCoroutine(viewModel))
    }

    override fun onStop() {
        viewModel.intent { OnStoppedJob(this, viewModel) }
        super.onStop()
    }
}
