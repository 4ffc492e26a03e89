/*
 * Gets a LayoutInflater from the parent view's context, so inflated rows use that context's theme.
 */
package language

import android.view.LayoutInflater
import android.view.ViewGroup

object ParentLayoutFactory : (ViewGroup) -> LayoutInflater {

    override fun invoke(p1: ViewGroup): LayoutInflater {
        return LayoutInflater.from(p1.context)
    }
}
