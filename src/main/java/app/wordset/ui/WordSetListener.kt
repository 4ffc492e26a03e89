/*
 * Callback through which list rows report a tapped word set or word group.
 */
package app.wordset.ui

import com.example.englishapp.model.data.words.WordGroup
import com.example.englishapp.model.data.words.Wordset

interface WordSetListener {

    fun onWordsetClicked(wordset: Wordset)

    fun onWordGroupClicked(wordGroup: WordGroup)

}
