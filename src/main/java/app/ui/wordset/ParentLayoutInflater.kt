/*
 * A function object that returns a LayoutInflater built from the parent view group's context.
 */
package app.ui.wordset

import android.view.LayoutInflater
import android.view.ViewGroup

object ParentLayoutInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
