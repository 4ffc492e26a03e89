/*
 * Pairs a word with the training exercise type it belongs to.
 */
package app.training.view

import com.example.englishapp.model.data.words.Word

data class ErrorWord(val word: Word, val trainType: TrainType)
