/*
 * Returns an inflater built from the parent's context, so rows inflate with that context's theme.
 */
package wordset

import android.view.LayoutInflater
import android.view.ViewGroup

object ParentViewFactory3 :
    Function1<ViewGroup, LayoutInflater> {
    override fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
