/*
 * Bundles a story phrase's source model with its display form: a text type, colored words,
 * optional translations and an optional function that creates a sound player. Visibility flags and
 * a listen count travel with the phrase.
 */
package dialogue2

import app.dialogue.player.SoundPlayer
import com.example.englishapp.feature.story.map.data.model.response.StoryDialogPhraseModel
import com.example.englishapp.feature.story.map.data.model.response.TranslatedObjectModel

data class DialoguePhrase(
    val id: String,
    val original: StoryDialogPhraseModel,
    val textType: TextType,
    val colorfulText: DialogueColorfulText,
    val translations: TranslatedObjectModel?,
    val playerProducer: (() -> SoundPlayer)?,
    val isPlayerVisible: Boolean,
    val isHidden: Boolean,
    val listenCount: Int,
)
