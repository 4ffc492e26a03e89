/*
 * Creates a LayoutInflater from the context of the parent ViewGroup.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup

object ParentViewInflater3 : (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
