/*
 * Delegate match test that accepts any Motivation and ignores the list and position.
 */
package app.ui.adapter

import model.Motivation

class ListItemFilter : (Any?, List<*>, Int) -> Boolean {

    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
        return item is Motivation
    }
}
