/*
 * Returns a LayoutInflater built from the parent view's own context.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup

object ParentContextInflaterB : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
