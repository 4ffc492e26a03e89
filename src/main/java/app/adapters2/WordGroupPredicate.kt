/*
 * Matches an item only when it is a WordGroup, ignoring the list and position.
 */
package app.adapters2

import com.example.englishapp.model.data.words.WordGroup

fun wordGroupPredicate(): (item: Any, items: List<Any>, index: Int) -> Boolean =
    { item, _, _ -> item is WordGroup }
