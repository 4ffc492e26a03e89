/*
 * Gets a layout inflater from the given parent view's context.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup

object ParentLayoutInflater : (ViewGroup) -> LayoutInflater by {
    LayoutInflater.from(it.context)
}
