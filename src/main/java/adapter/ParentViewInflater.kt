/*
 * Supplies a LayoutInflater built from the parent ViewGroup's context.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup

object ParentViewInflater : (ViewGroup) -> LayoutInflater {

    override fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
