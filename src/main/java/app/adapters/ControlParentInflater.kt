/*
 * Gives the inflater for control rows from the parent view's context.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

object ControlParentInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
