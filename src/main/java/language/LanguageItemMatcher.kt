/*
 * Matches any list entry that is a LanguageItem; the list and position arguments play no part.
 */
package language

import language2.LanguageItem

class LanguageItemMatcher : (Any, List<Any?>, Int) -> Boolean {

    override fun invoke(
        p1: Any,
        p2: List<Any?>,
        p3: Int
    ): Boolean {
        return p1 is LanguageItem
    }
}
