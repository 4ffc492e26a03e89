package wordset.view

import com.example.englishapp.model.data.words.Word

/** What a tap on a word of the list does. */
typealias WordClickHandler = (Word) -> Unit
