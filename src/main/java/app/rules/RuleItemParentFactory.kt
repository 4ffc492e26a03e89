/*
 * Supplies the LayoutInflater for a list parent, taken from that parent's context.
 */
package app.rules

import android.view.LayoutInflater
import android.view.ViewGroup

object RuleItemParentFactory : Function1<ViewGroup, LayoutInflater> {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
