/*
 * Matches an item only when it is a Wordset, ignoring the list and position.
 */
package app.adapters2

import com.example.englishapp.model.data.words.Wordset

fun wordsetPredicate(): (item: Any, items: List<Any>, index: Int) -> Boolean =
    { item, _, _ -> item is Wordset }
