package speech

import app.audio2.SpeechPlayer
import com.example.englishapp.model.data.words.Word

/** Speaks the words of a word set: a word's recording when it has one, else its text by TTS. */
class WordSetSpeech(private val player: SpeechPlayer) {
    fun speak(word: Word) = player.speak(word.audio.orEmpty(), word.targetWord.orEmpty())
}
