/*
 * Downloads the sound link of each phrase in a dialogue through AudioFetcher, skipping phrases
 * without a link and returning at once when phrases is null.
 */
package app.dialogue.analytics

import app.dialogue.cache.AudioFetcher
import com.example.englishapp.feature.story.map.data.model.response.StoryDialogModel

class PrepareDialogueUseCase(
    private val fetcher: AudioFetcher,
) : PrepareDialogueAction {
    override suspend fun prepare(dialogue: StoryDialogModel) {
        val phrases = dialogue.phrases ?: return
        phrases.forEach {
            it.soundLink?.let { link ->
                fetcher.download(link)
            }
        }
    }
}
