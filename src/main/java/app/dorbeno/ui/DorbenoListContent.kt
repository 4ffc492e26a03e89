/*
 * Packages a phrase list's items, two text selectors, two predicates, a click handler and a
 * modifier as a composable lambda that renders PhraseList with them.
 */
package app.dorbeno.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class DorbenoListContent(private val items: List<Any?>, private val labelOf: (Any?) -> String, private val subtitleOf: (Any?) -> String, private val isVisible: (Any?) -> Boolean, private val isEnabled: (Any?) -> Boolean, private val onClick: (Any?) -> Unit, private val modifier: Modifier) : @Composable () -> Unit {

    @Composable
    public override fun invoke() {
        // Arguments pass through in constructor order.
        PhraseList(items, labelOf, subtitleOf, isVisible, isEnabled, onClick, modifier)
    }
}
