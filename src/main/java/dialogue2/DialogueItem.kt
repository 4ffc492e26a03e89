/*
 * Models each dialogue step as one of three sealed kinds that share a phrase: voice recognition, a
 * sentence answer built from user input, or a quiz with variants. Because the interface is sealed,
 * a when over an item can cover every kind without an else branch. Each kind is an immutable data
 * class, so a state change makes a new copy, as reset does for voice items.
 */
package dialogue2

import app.dialogue.player.SoundPlayer
import app.task2.AnswerResult
import game.model.AnswerModel
import id.QuizVariantModel
import prinenex.model.RecognitionResult

sealed interface DialogueItem {

    /**
     * Every kind carries this, so callers can read the phrase without checking the kind.
     */
    val phrase: DialoguePhrase

    /**
     * The speaking, listening and loading flags are cleared together by reset, while the error
     * flag and result stay as they are.
     */
    data class RecognizeVoice(
        override val phrase: DialoguePhrase,
        val isTranslateVisible: Boolean,
        val isUserSpeaking: Boolean,
        val isVoiceListening: Boolean,
        val isRecognitionLoading: Boolean,
        val isVoiceError: Boolean,
        val isLikeNative: Boolean,
        val result: RecognitionResult?,
        val listenCount: Int,
        val wordHighLightIndex: Int,
        val wordHighLightTranslate: String?,
        val phrasePlayer: SoundPlayer?,
        val isSoundPlaying: Boolean,
        val isSlowSoundPlaying: Boolean
    ) : DialogueItem

    data class Sentence(
        override val phrase: DialoguePhrase,
        val allVariants: List<String>,
        val endWordsCount: Int,
        val matchWords: Boolean,
        val matchPhrase: String?,
        val userInput: List<AnswerModel>,
        val result: AnswerResult?
    ) : DialogueItem

    data class Quiz(
        override val phrase: DialoguePhrase,
        val variants: List<QuizVariantModel>,
        val result: Boolean
    ) : DialogueItem
}
