/*
 * Picks this row type for any list entry that is a WordInWelcome, whatever its position.
 */
package app.ui.wordset

import com.example.englishapp.model.data.createauthprofile.WordInWelcome

class WordItemMatcher : (Any, List<Any>, Int) -> Boolean {
    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean =
        item is WordInWelcome
}
