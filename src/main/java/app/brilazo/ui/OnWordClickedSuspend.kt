/*
 * Speaks the word through resources; a null audio or target word is passed as an empty string.
 */
package app.brilazo.ui

import com.example.englishapp.feature.wordset.new_end.view.NewBrilaZoViewModel
import com.example.englishapp.model.data.words.Word

internal suspend fun onWordClicked(viewModel: NewBrilaZoViewModel, word: Word) {
    val audio = word.audio ?: ""
    val targetWord = word.targetWord ?: ""
    viewModel.resources.speak(audio, targetWord)
}
