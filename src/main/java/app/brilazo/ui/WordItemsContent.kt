/*
 * Renders the word list entry for one index, building change flags and then either skipping or
 * calling WordListItem with items[index].
 */
package app.brilazo.ui

import app.wordset.WordSetItem
import com.example.englishapp.model.data.words.Word
import d0.g_2
import p0.k_2

internal class WordItemsContent(
    private val changedFlags: Int,
    private val items: List<WordSetItem.WordSetStatus>,
    private val content: (Word) -> Unit
) : Function4<g_2, Int, k_2, Int, Unit> {
    override fun invoke(scope: g_2, index: Int, composer: k_2, changed: Int) {
        var dirty = changed
        if (changed and 0xe == 0) {
            dirty = dirty or (if (composer.J(scope)) 4 else 2)
        }
        if (changed and 0x70 == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // Skips the item when neither the scope nor the index changed
        if (dirty and 0x2db == 146 && composer.i()) {
            composer.E()
        } else {
            // For example, changedFlags 0x1C00 shifted right 6 and masked gives 0x70, then or 8
            // gives 0x78.
            BrilaZoScreen.WordListItem(items[index], content, composer, (changedFlags shr 6 and 0x70) or 8)
        }
    }
}
